package com.fenrozo.mikroscope.localdata.dao;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Properties of entity Log.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class LogDao$Properties {
    /**
     * Ordinals 0 to 3 must match LogDao's column order. Id alone is the primary key, stored as
     * "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Date = new Property(1, Date.class, "date", false, "date");
    public final static Property Function = new Property(2, String.class, "function", false, "function");
    public final static Property Message = new Property(3, String.class, "message", false, "message");
}
