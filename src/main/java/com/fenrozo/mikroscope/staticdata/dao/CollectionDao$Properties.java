package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Collection.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CollectionDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    /**
     * ORDER is an SQL keyword. Hand-written SQL on this column has to quote it, as createTable
     * does.
     */
    public final static Property Order = new Property(2, int.class, "Order", false, "ORDER");
    public final static Property Season = new Property(3, int.class, "Season", false, "SEASON");
};
