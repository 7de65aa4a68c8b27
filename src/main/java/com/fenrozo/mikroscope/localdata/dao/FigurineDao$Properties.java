package com.fenrozo.mikroscope.localdata.dao;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Properties of entity Figurine.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FigurineDao$Properties {
    /**
     * The first argument is the column ordinal (cursor offset, and bind index minus one), and the
     * last is the SQL column name. Only Id is the primary key, stored as "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property SyncId = new Property(1, String.class, "syncId", false, "syncId");
    public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "updatedAt");
    public final static Property CreatedAt = new Property(4, Date.class, "createdAt", false, "createdAt");
    /**
     * Boolean properties map to INTEGER columns holding 0 or 1.
     */
    public final static Property IsDeleted = new Property(5, boolean.class, "isDeleted", false, "isDeleted");
    public final static Property IsSynched = new Property(6, boolean.class, "isSynched", false, "isSynched");
    /**
     * A primitive long matches the NOT NULL figurineId column.
     */
    public final static Property FigurineId = new Property(7, long.class, "figurineId", false, "figurineId");
    public final static Property IsVirtual = new Property(8, boolean.class, "isVirtual", false, "isVirtual");
    public final static Property Note = new Property(9, String.class, "note", false, "note");
    public final static Property Lang = new Property(10, String.class, "lang", false, "lang");
    public final static Property Date = new Property(11, Date.class, "date", false, "date");
    public final static Property IsCodeUsed = new Property(12, boolean.class, "isCodeUsed", false, "isCodeUsed");
    /**
     * Boxed Double, so a null price maps to a NULL REAL column.
     */
    public final static Property Price = new Property(13, Double.class, "price", false, "price");
    public final static Property DropboxId = new Property(14, String.class, "dropboxId", false, "dropboxId");
}
