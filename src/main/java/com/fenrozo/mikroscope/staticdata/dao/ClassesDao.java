/*
 * Maps Classes entities to the two-column Classes table for greenDAO's AbstractDao. readKey and
 * both readEntity methods read a cursor row from a given column offset, bindValues fills an insert
 * or update statement, and updateKeyAfterInsert writes the new row id back into the entity.
 * Property ordinals, cursor offsets and statement indexes (ordinal + 1) all follow the same order:
 * id, then label.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Classes;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "Classes" (_id, LABEL), read from the shipped static database.
*/
public class ClassesDao extends AbstractDao<Classes, Long> {

    public static final String TABLENAME = "Classes";

    /**
     * Properties of entity Classes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key, stored in column _id; it is read at cursor offset + 0 and
         * bound as parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    };

    public ClassesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Classes entity) {
        // Clearing first means a null id leaves parameter 1 unbound, so it is NULL rather than the
        // previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The label must not be null: bindString rejects null.
        stmt.bindString(2, entity.getLabel());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3 the id is
        // column 3 and the label column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Classes readEntity(Cursor cursor, int offset) {
        Classes entity = new Classes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // Label
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Classes entity, int offset) {
        // Refills an existing entity in place from the same columns as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Classes entity, long rowId) {
        // The new row id becomes both the entity's id and the key returned to the superclass.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Classes entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows entities of this table to be updated, not only inserted.
        return true;
    }
    
}
