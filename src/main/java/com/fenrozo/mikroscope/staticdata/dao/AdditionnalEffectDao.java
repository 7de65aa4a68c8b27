/*
 * Maps AdditionnalEffect entities to and from the AdditionnalEffect SQLite table for the greenDAO
 * framework. createTable and dropTable manage the schema, bindValues fills insert and update
 * statements, and the two readEntity forms build or refill an entity from a cursor row. All of
 * them share the same column positions: the Properties ordinals 0 to 5 match the cursor offsets
 * used when reading, while statement bindings are one-based, so ordinal n binds at index n+1. A
 * column change must be made in the table definition, Properties, bindValues and both readEntity
 * methods together.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "AdditionnalEffect".
*/
public class AdditionnalEffectDao extends AbstractDao<AdditionnalEffect, Long> {

    public static final String TABLENAME = "AdditionnalEffect";

    /**
     * Properties of entity AdditionnalEffect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, stored in the _id column; Visible is a boolean kept in an
         * INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
        public final static Property Label_Html = new Property(2, String.class, "Label_Html", false, "Label_Html");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
        public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
        public final static Property Visible = new Property(5, boolean.class, "Visible", false, "Visible");
    };


    public AdditionnalEffectDao(DaoConfig config) {
        super(config);
    }
    
    public AdditionnalEffectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table untouched instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AdditionnalEffect' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'LABEL' TEXT NOT NULL ," + // 1: Label
                "'Label_Html' TEXT NOT NULL ," + // 2: Label_Html
                "'DESCRIPTION' TEXT NOT NULL ," + // 3: Description
                "'Description_Html' TEXT NOT NULL ," + // 4: Description_Html
                "'Visible' INTEGER NOT NULL );"); // 5: Visible
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AdditionnalEffect'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AdditionnalEffect entity) {
        // The compiled statement may be reused across entities, so old bindings are cleared first;
        // a null id is then left unbound so SQLite's AUTOINCREMENT assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four text fields are NOT NULL in the table, and Android's bindString rejects null,
        // so each must be set before insert.
        stmt.bindString(2, entity.getLabel());
        stmt.bindString(3, entity.getLabel_Html());
        stmt.bindString(4, entity.getDescription());
        stmt.bindString(5, entity.getDescription_Html());
        // Visible is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(6, entity.getVisible() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdditionnalEffect readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so a query that selects other
        // columns first can still read it.
        AdditionnalEffect entity = new AdditionnalEffect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // Label
            cursor.getString(offset + 2), // Label_Html
            cursor.getString(offset + 3), // Description
            cursor.getString(offset + 4), // Description_Html
            cursor.getShort(offset + 5) != 0 // Visible
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdditionnalEffect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setLabel_Html(cursor.getString(offset + 2));
        entity.setDescription(cursor.getString(offset + 3));
        entity.setDescription_Html(cursor.getString(offset + 4));
        entity.setVisible(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AdditionnalEffect entity, long rowId) {
        // Copies the row id SQLite generated back into the entity, so after insert it holds its
        // new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdditionnalEffect entity) {
        if(entity != null) {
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
