package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity AdditionnalEffect.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AdditionnalEffectDao$Properties {
    /**
     * The ordinal passed to Property must match the column position used in the DAO. The last
     * argument must match the column name in createTable.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    /**
     * This column keeps its mixed-case name, while Label maps to the upper-case LABEL column.
     */
    public final static Property Label_Html = new Property(2, String.class, "Label_Html", false, "Label_Html");
    public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
    public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
    public final static Property Visible = new Property(5, boolean.class, "Visible", false, "Visible");
};
