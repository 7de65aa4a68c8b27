/*
 * Maps Power rows, an _id, label and description in plain and HTML forms, and an IS_COMMON flag,
 * to and from entities through greenDAO's AbstractDao callbacks. bindValues writes all six columns
 * in property order, the readEntity methods read them back from a cursor offset, and
 * updateKeyAfterInsert copies the row id SQLite assigns into the entity. The boolean flag is
 * stored as an integer, so the write and read steps convert it in opposite directions.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Power;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "Power".
*/
public class PowerDao extends AbstractDao<Power, Long> {

    public static final String TABLENAME = "Power";

    /**
     * Properties of entity Power.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor column after offset and one less than the bind index;
         * IsCommon, ordinal 5, is read at offset + 5 and bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
        public final static Property Label_Html = new Property(2, String.class, "Label_Html", false, "Label_Html");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
        public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
        public final static Property IsCommon = new Property(5, boolean.class, "IsCommon", false, "IS_COMMON");
    };

    public PowerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Power entity) {
        // Shared statement, so old bindings are dropped; a null id leaves index 1 NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());
        stmt.bindString(3, entity.getLabel_Html());
        stmt.bindString(4, entity.getDescription());
        stmt.bindString(5, entity.getDescription_Html());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getIsCommon() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Power readEntity(Cursor cursor, int offset) {
        // IS_COMMON is read as a short and any nonzero value means true: 1 gives true, 0 gives
        // false, and 2 would also give true.
        Power entity = new Power( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // Label
            cursor.getString(offset + 2), // Label_Html
            cursor.getString(offset + 3), // Description
            cursor.getString(offset + 4), // Description_Html
            cursor.getShort(offset + 5) != 0 // IsCommon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Power entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setLabel_Html(cursor.getString(offset + 2));
        entity.setDescription(cursor.getString(offset + 3));
        entity.setDescription_Html(cursor.getString(offset + 4));
        // Same integer-to-boolean rule as the constructor path, so both readEntity variants agree.
        entity.setIsCommon(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Power entity, long rowId) {
        // The row id from the insert becomes the entity's id and its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Power entity) {
        if(entity != null) {
            // Returns the entity's id, or null for a null entity or one not yet inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
