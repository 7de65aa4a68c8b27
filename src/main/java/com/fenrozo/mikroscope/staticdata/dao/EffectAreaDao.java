/*
 * Maps EffectArea entities to the two-column EffectArea table for greenDAO's AbstractDao. readKey
 * and both readEntity methods read a cursor row from a given column offset, bindValues fills an
 * insert or update statement, and updateKeyAfterInsert writes the new row id back into the entity.
 * Property ordinals, cursor offsets and statement indexes (ordinal + 1) all follow the same order:
 * id, then label.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.EffectArea;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EffectArea" (_id, LABEL), read from the shipped static database.
*/
public class EffectAreaDao extends AbstractDao<EffectArea, Long> {

    public static final String TABLENAME = "EffectArea";

    /**
     * Properties of entity EffectArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key in column _id; read at cursor offset + 0 and bound as
         * statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
    };

    public EffectAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EffectArea entity) {
        // Clearing first means a null id leaves parameter 1 unbound, so it is NULL instead of the
        // id of the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The label must be non-null: bindString rejects null.
        stmt.bindString(2, entity.getLabel());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin, so with offset 2 the id is column 2 and the
        // label column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EffectArea readEntity(Cursor cursor, int offset) {
        EffectArea entity = new EffectArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // Label
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EffectArea entity, int offset) {
        // Refills the given entity in place from the same columns as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EffectArea entity, long rowId) {
        // The new row id is set on the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EffectArea entity) {
        if(entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows entities of this table to be updated as well as inserted.
        return true;
    }
    
}
