/*
 * Maps Refresh objects to the Refresh table for greenDAO and keeps the same positional rule as the
 * other DAOs: the Properties ordinal, the column order in createTable, the bind index minus one
 * and the cursor offset must all match. Unlike Match and Team, every column besides _id is
 * nullable, so each field is bound only when it is set and is read back with a NULL check. Both
 * times are stored as epoch milliseconds in INTEGER columns.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.localdata.dto.Refresh;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "Refresh".
*/
public class RefreshDao extends AbstractDao<Refresh, Long> {

    /**
     * Properties of entity Refresh.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property and its column are named table, which is an SQL keyword; createTable quotes
         * every column name, and that quoting lets it serve as a column name.
         */
        public final static Property Table = new Property(1, String.class, "table", false, "table");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property LastRefresh = new Property(3, Date.class, "lastRefresh", false, "lastRefresh");
        public final static Property LastError = new Property(4, Date.class, "lastError", false, "lastError");
        public final static Property LastErrorDesc = new Property(5, String.class, "lastErrorDesc", false, "lastErrorDesc");
    }

    public static final String TABLENAME = "Refresh";


    public RefreshDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing Refresh table is left as it is; with false, an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Refresh\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"table\" TEXT," + // 1: table
                "\"userId\" TEXT," + // 2: userId
                "\"lastRefresh\" INTEGER," + // 3: lastRefresh
                "\"lastError\" INTEGER," + // 4: lastError
                "\"lastErrorDesc\" TEXT);"); // 5: lastErrorDesc
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Refresh entity) {
        // Any field that is null is skipped below, so clearing first stores NULL for it instead of
        // a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns a new key on insert.
            stmt.bindLong(1, id);
        }
 
        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(2, table);
        }
 
        String userId = entity.getUserId();
        // userId may be null here, unlike in MatchDao and TeamDao, because this column has no NOT
        // NULL constraint.
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        Date lastRefresh = entity.getLastRefresh();
        if (lastRefresh != null) {
            // lastRefresh and lastError are stored as epoch milliseconds and rebuilt with new
            // Date(long) when read.
            stmt.bindLong(4, lastRefresh.getTime());
        }
 
        Date lastError = entity.getLastError();
        if (lastError != null) {
            stmt.bindLong(5, lastError.getTime());
        }
 
        String lastErrorDesc = entity.getLastErrorDesc();
        if (lastErrorDesc != null) {
            stmt.bindString(6, lastErrorDesc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Refresh readEntity(Cursor cursor, int offset) {
        // The argument order must follow the Refresh constructor, and each column is NULL-checked
        // because all of them are nullable.
        Refresh entity = new Refresh(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // table
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // lastRefresh
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // lastError
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // lastErrorDesc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Refresh entity, int offset) {
        // Fills an existing entity in place with the same mapping as the constructor form above,
        // so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTable(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastRefresh(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setLastError(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setLastErrorDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Refresh entity, long rowId) {
        // Copies the SQLite row id into the entity, which is how an inserted Refresh gets its id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Refresh entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO set keys on these entities after inserts through
        // updateKeyAfterInsert.
        return true;
    }
    
}
