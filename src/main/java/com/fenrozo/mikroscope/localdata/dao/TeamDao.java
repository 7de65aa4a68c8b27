/*
 * Maps Team objects to the Team table for greenDAO. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes and the cursor offsets are positional and must stay in
 * step with one another and with the Team constructor. An insert binds through bindValues and then
 * writes the row id back with updateKeyAfterInsert, while loads go through readKey and readEntity.
 * Dates are stored as epoch milliseconds, booleans as 0 or 1, and null fields become NULL.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.localdata.dto.Team;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "Team".
*/
public class TeamDao extends AbstractDao<Team, Long> {

    /**
     * Properties of entity Team.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the id field to _id as the primary key; each ordinal equals its cursor
         * offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SyncId = new Property(1, String.class, "syncId", false, "syncId");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "updatedAt");
        public final static Property CreatedAt = new Property(4, Date.class, "createdAt", false, "createdAt");
        public final static Property IsDeleted = new Property(5, boolean.class, "isDeleted", false, "isDeleted");
        public final static Property IsSynched = new Property(6, boolean.class, "isSynched", false, "isSynched");
        public final static Property DropboxId = new Property(7, String.class, "dropboxId", false, "dropboxId");
        public final static Property Label = new Property(8, String.class, "label", false, "label");
        /**
         * figurineIds is one TEXT column that holds Team's joined string as it is; nothing here
         * splits or parses it.
         */
        public final static Property FigurineIds = new Property(9, String.class, "figurineIds", false, "figurineIds");
    }

    public static final String TABLENAME = "Team";


    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing Team table is left untouched, which is what the
        // DaoMaster constructor passes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userId, isDeleted and isSynched are NOT NULL, and AUTOINCREMENT gives a new _id whenever
        // no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"Team\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"syncId\" TEXT," + // 1: syncId
                "\"userId\" TEXT NOT NULL ," + // 2: userId
                "\"updatedAt\" INTEGER," + // 3: updatedAt
                "\"createdAt\" INTEGER," + // 4: createdAt
                "\"isDeleted\" INTEGER NOT NULL ," + // 5: isDeleted
                "\"isSynched\" INTEGER NOT NULL ," + // 6: isSynched
                "\"dropboxId\" TEXT," + // 7: dropboxId
                "\"label\" TEXT," + // 8: label
                "\"figurineIds\" TEXT);"); // 9: figurineIds
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Team entity) {
        // Null fields are skipped below rather than bound, so clearing first makes them NULL
        // instead of a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so the insert receives a fresh key.
            stmt.bindLong(1, id);
        }
 
        String syncId = entity.getSyncId();
        if (syncId != null) {
            stmt.bindString(2, syncId);
        }
        // Bound without a null check to match the NOT NULL column; a Team whose userId is still
        // null, as the no-argument constructor leaves it, makes bindString throw.
        stmt.bindString(3, entity.getUserId());
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            // Dates become epoch milliseconds and are rebuilt with new Date(long) in readEntity.
            stmt.bindLong(4, updatedAt.getTime());
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt.getTime());
        }
        // Booleans are written as 1 or 0; readEntity reads any non-zero value as true.
        stmt.bindLong(6, entity.getIsDeleted() ? 1l: 0l);
        stmt.bindLong(7, entity.getIsSynched() ? 1l: 0l);
 
        String dropboxId = entity.getDropboxId();
        if (dropboxId != null) {
            stmt.bindString(8, dropboxId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(9, label);
        }
 
        String figurineIds = entity.getFigurineIds();
        if (figurineIds != null) {
            // A null figurineIds is stored as NULL and is read back as null, not as the empty
            // string that the no-argument Team constructor sets.
            stmt.bindString(10, figurineIds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // The arguments follow the Team constructor's order exactly; userId is read without a NULL
        // check because its column is NOT NULL.
        Team entity = new Team(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // syncId
            cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updatedAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // createdAt
            cursor.getShort(offset + 5) != 0, // isDeleted
            cursor.getShort(offset + 6) != 0, // isSynched
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dropboxId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // label
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // figurineIds
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        // Fills an existing Team in place with the same mapping as the constructor form, so both
        // must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSyncId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setIsDeleted(cursor.getShort(offset + 5) != 0);
        entity.setIsSynched(cursor.getShort(offset + 6) != 0);
        entity.setDropboxId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLabel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFigurineIds(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Team entity, long rowId) {
        // Stores the SQLite row id into the entity after an insert; for this INTEGER PRIMARY KEY
        // it equals _id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Team entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO set the key on Team objects after inserts through
        // updateKeyAfterInsert.
        return true;
    }
    
}
