/*
 * Maps Log entries to the Log table for greenDAO, following the same layout as FigurineDao.
 * Properties ordinals, createTable columns, bindValues indices and readEntity offsets all list the
 * same four columns in one order. Only id may be null; date, function and message are required at
 * both the entity and table level.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.localdata.dto.Log;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "Log".
*/
public class LogDao extends AbstractDao<Log, Long> {

    /**
     * Properties of entity Log.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "date");
        public final static Property Function = new Property(2, String.class, "function", false, "function");
        public final static Property Message = new Property(3, String.class, "message", false, "message");
    }

    public static final String TABLENAME = "Log";


    public LogDao(DaoConfig config) {
        super(config);
    }
    
    public LogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, so a row cannot be stored without a date, function
        // and message.
        db.execSQL("CREATE TABLE " + constraint + "\"Log\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"date\" INTEGER NOT NULL ," + // 1: date
                "\"function\" TEXT NOT NULL ," + // 2: function
                "\"message\" TEXT NOT NULL );"); // 3: message
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Log\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Log entity) {
        // Clearing leaves index 1 NULL when id is null, so SQLite assigns a new id instead of
        // reusing the last bound one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getTime gives epoch milliseconds. For example, new Date(0) is stored as 0 and read back
        // through new Date(cursor.getLong(offset + 1)) as the same instant. A null date throws
        // here.
        stmt.bindLong(2, entity.getDate().getTime());
        // function and message are bound without null checks, so a null value throws before the
        // NOT NULL constraint applies.
        stmt.bindString(3, entity.getFunction());
        stmt.bindString(4, entity.getMessage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset, returning null rather than 0 for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Log readEntity(Cursor cursor, int offset) {
        Log entity = new Log(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            new Date(cursor.getLong(offset + 1)), // date
            cursor.getString(offset + 2), // function
            cursor.getString(offset + 3) // message
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Log entity, int offset) {
        // Uses the same offsets as the constructor path above; both readEntity methods must stay
        // in step with bindValues.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(new Date(cursor.getLong(offset + 1)));
        entity.setFunction(cursor.getString(offset + 2));
        entity.setMessage(cursor.getString(offset + 3));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Log entity, long rowId) {
        // Writes the generated row id back so later update or delete calls on this entity reach
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Log entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh Log rows, not only insert them.
        return true;
    }
    
}
