/*
 * Maps Param rows, a text KEY that is itself the primary key and an optional VALUE, for greenDAO.
 * Because the key is a String, readKey, getKey and updateKeyAfterInsert all return the KEY text
 * and never use SQLite's row id. AbstractDao calls bindValues on writes and the readEntity methods
 * on reads; no session or queries are kept here.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Param;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "Param": key-value rows keyed by KEY (e.g. "version", "lang").
*/
public class ParamDao extends AbstractDao<Param, String> {

    public static final String TABLENAME = "Param";

    /**
     * Properties of entity Param.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is this text column, so the DAO's key type is String rather than Long.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    };

    public ParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Param entity) {
        stmt.clearBindings();
        // KEY is always bound at index 1, with no null check.
        stmt.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        // A null value leaves index 2 unbound, which after clearBindings is NULL.
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Unlike the Long-keyed DAOs, a NULL KEY is not checked; the cursor's getString result is
        // returned as is.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Param readEntity(Cursor cursor, int offset) {
        Param entity = new Param( //
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Param entity, int offset) {
        entity.setKey(cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Param entity, long rowId) {
        // The key is the text column, not the row id.
        return entity.getKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Param entity) {
        // A null entity gives a null key; otherwise the key is its KEY text.
        if(entity != null) {
            return entity.getKey();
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
