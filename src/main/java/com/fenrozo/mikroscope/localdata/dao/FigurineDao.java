/*
 * Maps Figurine entities to the Figurine table for greenDAO. greenDAO calls bindValues to write an
 * entity into a prepared insert or update statement, readKey and readEntity to turn cursor rows
 * back into entities, and updateKeyAfterInsert to copy the new row id onto the entity. Properties,
 * createTable, bindValues and both readEntity methods describe the same fifteen columns, and all
 * of them must change together. Only id, syncId, note, price and dropboxId may be NULL.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.localdata.dto.Figurine;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "Figurine".
*/
public class FigurineDao extends AbstractDao<Figurine, Long> {

    /**
     * Properties of entity Figurine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. _id is the only key and maps to the boxed Long id, which is null before
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SyncId = new Property(1, String.class, "syncId", false, "syncId");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "updatedAt");
        public final static Property CreatedAt = new Property(4, Date.class, "createdAt", false, "createdAt");
        public final static Property IsDeleted = new Property(5, boolean.class, "isDeleted", false, "isDeleted");
        public final static Property IsSynched = new Property(6, boolean.class, "isSynched", false, "isSynched");
        /**
         * A primitive long in a NOT NULL column. createTable declares no foreign-key constraint
         * for it.
         */
        public final static Property FigurineId = new Property(7, long.class, "figurineId", false, "figurineId");
        public final static Property IsVirtual = new Property(8, boolean.class, "isVirtual", false, "isVirtual");
        public final static Property Note = new Property(9, String.class, "note", false, "note");
        public final static Property Lang = new Property(10, String.class, "lang", false, "lang");
        public final static Property Date = new Property(11, Date.class, "date", false, "date");
        public final static Property IsCodeUsed = new Property(12, boolean.class, "isCodeUsed", false, "isCodeUsed");
        /**
         * A boxed Double, so a missing price stays null instead of becoming 0.0.
         */
        public final static Property Price = new Property(13, Double.class, "price", false, "price");
        public final static Property DropboxId = new Property(14, String.class, "dropboxId", false, "dropboxId");
    }

    public static final String TABLENAME = "Figurine";


    public FigurineDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor so the DAO is bound to that session.
     */
    public FigurineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "Figurine" (...),
        // so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes three things: bind indices (ordinal + 1), cursor offsets (ordinal)
        // and the ordinals in Properties. Dates are stored as epoch milliseconds and
        // booleans as 0/1 INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"Figurine\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"syncId\" TEXT," + // 1: syncId
                "\"userId\" TEXT NOT NULL ," + // 2: userId
                "\"updatedAt\" INTEGER NOT NULL ," + // 3: updatedAt
                "\"createdAt\" INTEGER NOT NULL ," + // 4: createdAt
                "\"isDeleted\" INTEGER NOT NULL ," + // 5: isDeleted
                "\"isSynched\" INTEGER NOT NULL ," + // 6: isSynched
                "\"figurineId\" INTEGER NOT NULL ," + // 7: figurineId
                "\"isVirtual\" INTEGER NOT NULL ," + // 8: isVirtual
                "\"note\" TEXT," + // 9: note
                "\"lang\" TEXT NOT NULL ," + // 10: lang
                "\"date\" INTEGER NOT NULL ," + // 11: date
                "\"isCodeUsed\" INTEGER NOT NULL ," + // 12: isCodeUsed
                "\"price\" REAL," + // 13: price
                "\"dropboxId\" TEXT);"); // 14: dropboxId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Figurine\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Figurine entity) {
        // The statement is reused between entities. Clearing it means a null syncId, note, price
        // or dropboxId is bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 NULL, so SQLite assigns the next AUTOINCREMENT value on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String syncId = entity.getSyncId();
        if (syncId != null) {
            stmt.bindString(2, syncId);
        }
        // userId, lang and the three dates have no null check, so a null value throws here
        // (bindString rejects null, and getTime needs an object) before the NOT NULL constraint is
        // reached.
        stmt.bindString(3, entity.getUserId());
        stmt.bindLong(4, entity.getUpdatedAt().getTime());
        stmt.bindLong(5, entity.getCreatedAt().getTime());
        // Each boolean becomes 1 or 0. For example, isDeleted true binds 1L at index 6, which is
        // column ordinal 5.
        stmt.bindLong(6, entity.getIsDeleted() ? 1l: 0l);
        stmt.bindLong(7, entity.getIsSynched() ? 1l: 0l);
        stmt.bindLong(8, entity.getFigurineId());
        stmt.bindLong(9, entity.getIsVirtual() ? 1l: 0l);
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(10, note);
        }
        stmt.bindString(11, entity.getLang());
        stmt.bindLong(12, entity.getDate().getTime());
        stmt.bindLong(13, entity.getIsCodeUsed() ? 1l: 0l);
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(14, price);
        }
 
        String dropboxId = entity.getDropboxId();
        if (dropboxId != null) {
            stmt.bindString(15, dropboxId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, and the key is at
        // offset + 0. A NULL id returns null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Figurine readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Nullable columns check isNull first,
        // because reading NULL with getLong or getDouble would give 0 and make a missing id or
        // price look real.
        Figurine entity = new Figurine(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // syncId
            cursor.getString(offset + 2), // userId
            new Date(cursor.getLong(offset + 3)), // updatedAt
            new Date(cursor.getLong(offset + 4)), // createdAt
            cursor.getShort(offset + 5) != 0, // isDeleted
            cursor.getShort(offset + 6) != 0, // isSynched
            cursor.getLong(offset + 7), // figurineId
            cursor.getShort(offset + 8) != 0, // isVirtual
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // note
            cursor.getString(offset + 10), // lang
            new Date(cursor.getLong(offset + 11)), // date
            cursor.getShort(offset + 12) != 0, // isCodeUsed
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // price
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // dropboxId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Figurine entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor path
        // above, so the two methods must be edited in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSyncId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        entity.setUpdatedAt(new Date(cursor.getLong(offset + 3)));
        entity.setCreatedAt(new Date(cursor.getLong(offset + 4)));
        // getShort(...) != 0 reads any nonzero stored value as true, not only 1.
        entity.setIsDeleted(cursor.getShort(offset + 5) != 0);
        entity.setIsSynched(cursor.getShort(offset + 6) != 0);
        entity.setFigurineId(cursor.getLong(offset + 7));
        entity.setIsVirtual(cursor.getShort(offset + 8) != 0);
        entity.setNote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLang(cursor.getString(offset + 10));
        entity.setDate(new Date(cursor.getLong(offset + 11)));
        entity.setIsCodeUsed(cursor.getShort(offset + 12) != 0);
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setDropboxId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Figurine entity, long rowId) {
        // Copies the SQLite row id onto the entity so later updates and deletes find its row. With
        // an INTEGER PRIMARY KEY, the row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Figurine entity) {
        // Returns null both for a null entity and for one that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing Figurine rows, not only insert
        // them.
        return true;
    }
    
}
