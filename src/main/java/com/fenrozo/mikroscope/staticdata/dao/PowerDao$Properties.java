package com.fenrozo.mikroscope.staticdata.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Power.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class PowerDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    public final static Property Label_Html = new Property(2, String.class, "Label_Html", false, "Label_Html");
    public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
    public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
    public final static Property IsCommon = new Property(5, boolean.class, "IsCommon", false, "IS_COMMON");
};
