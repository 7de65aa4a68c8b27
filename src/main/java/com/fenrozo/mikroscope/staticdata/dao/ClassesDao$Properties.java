package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Classes.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ClassesDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
};
