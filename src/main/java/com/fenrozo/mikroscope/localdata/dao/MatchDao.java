/*
 * Maps Match objects to the Match table for greenDAO. Every method addresses columns by position,
 * so the Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * bindValues and the cursor offsets in readEntity must all agree. An insert binds through
 * bindValues and then writes the new row id back into the entity through updateKeyAfterInsert,
 * while a load goes through readKey and one of the two readEntity forms. Dates are stored as epoch
 * milliseconds and booleans as 0 or 1, and a null field is left unbound so that it is stored as
 * NULL.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.localdata.dto.Match;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "Match".
*/
public class MatchDao extends AbstractDao<Match, Long> {

    /**
     * Properties of entity Match.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the id field to column _id, and the fourth argument marks it as the
         * primary key. Each ordinal equals the column's cursor offset from the start of the row
         * and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SyncId = new Property(1, String.class, "syncId", false, "syncId");
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "updatedAt");
        public final static Property CreatedAt = new Property(4, Date.class, "createdAt", false, "createdAt");
        public final static Property IsDeleted = new Property(5, boolean.class, "isDeleted", false, "isDeleted");
        public final static Property IsSynched = new Property(6, boolean.class, "isSynched", false, "isSynched");
        public final static Property DropboxId = new Property(7, String.class, "dropboxId", false, "dropboxId");
        public final static Property Date = new Property(8, Date.class, "date", false, "date");
        public final static Property Score = new Property(9, String.class, "score", false, "score");
        public final static Property Note = new Property(10, String.class, "note", false, "note");
        public final static Property OpponentFigurineIds = new Property(11, String.class, "opponentFigurineIds", false, "opponentFigurineIds");
        public final static Property TeamId = new Property(12, String.class, "teamId", false, "teamId");
        public final static Property LocalTeamId = new Property(13, Long.class, "localTeamId", false, "localTeamId");
        public final static Property DropboxTeamId = new Property(14, String.class, "dropboxTeamId", false, "dropboxTeamId");
    }

    public static final String TABLENAME = "Match";


    public MatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and leaves an
        // existing table untouched; the DaoMaster constructor passes true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userId, isDeleted and isSynched are NOT NULL. AUTOINCREMENT makes SQLite assign a new
        // _id when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"Match\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"syncId\" TEXT," + // 1: syncId
                "\"userId\" TEXT NOT NULL ," + // 2: userId
                "\"updatedAt\" INTEGER," + // 3: updatedAt
                "\"createdAt\" INTEGER," + // 4: createdAt
                "\"isDeleted\" INTEGER NOT NULL ," + // 5: isDeleted
                "\"isSynched\" INTEGER NOT NULL ," + // 6: isSynched
                "\"dropboxId\" TEXT," + // 7: dropboxId
                "\"date\" INTEGER," + // 8: date
                "\"score\" TEXT," + // 9: score
                "\"note\" TEXT," + // 10: note
                "\"opponentFigurineIds\" TEXT," + // 11: opponentFigurineIds
                "\"teamId\" TEXT," + // 12: teamId
                "\"localTeamId\" INTEGER," + // 13: localTeamId
                "\"dropboxTeamId\" TEXT);"); // 14: dropboxTeamId
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Match entity) {
        // Null fields are skipped below rather than bound, so clearing first makes them NULL
        // instead of keeping a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so the insert gets a new key from AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
 
        String syncId = entity.getSyncId();
        if (syncId != null) {
            stmt.bindString(2, syncId);
        }
        // userId is bound without a null check, as its column is NOT NULL; a null value makes
        // bindString throw.
        stmt.bindString(3, entity.getUserId());
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            // Dates are stored as epoch milliseconds in INTEGER columns and come back through new
            // Date(long) in readEntity.
            stmt.bindLong(4, updatedAt.getTime());
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(5, createdAt.getTime());
        }
        // Booleans are stored as 1 or 0, and readEntity reads any non-zero value as true.
        stmt.bindLong(6, entity.getIsDeleted() ? 1l: 0l);
        stmt.bindLong(7, entity.getIsSynched() ? 1l: 0l);
 
        String dropboxId = entity.getDropboxId();
        if (dropboxId != null) {
            stmt.bindString(8, dropboxId);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(9, date.getTime());
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(10, score);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
 
        String opponentFigurineIds = entity.getOpponentFigurineIds();
        if (opponentFigurineIds != null) {
            stmt.bindString(12, opponentFigurineIds);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(13, teamId);
        }
 
        Long localTeamId = entity.getLocalTeamId();
        if (localTeamId != null) {
            stmt.bindLong(14, localTeamId);
        }
 
        String dropboxTeamId = entity.getDropboxTeamId();
        if (dropboxTeamId != null) {
            stmt.bindString(15, dropboxTeamId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so a row may carry
        // other columns before it; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Match readEntity(Cursor cursor, int offset) {
        // The argument order must follow the Match constructor. userId is read without a NULL
        // check because its column is NOT NULL.
        Match entity = new Match(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // syncId
            cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updatedAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // createdAt
            cursor.getShort(offset + 5) != 0, // isDeleted
            cursor.getShort(offset + 6) != 0, // isSynched
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dropboxId
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // note
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // opponentFigurineIds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teamId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // localTeamId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // dropboxTeamId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Match entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form,
        // so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSyncId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setIsDeleted(cursor.getShort(offset + 5) != 0);
        entity.setIsSynched(cursor.getShort(offset + 6) != 0);
        entity.setDropboxId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNote(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOpponentFigurineIds(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeamId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocalTeamId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDropboxTeamId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Match entity, long rowId) {
        // Writes the SQLite row id back so the entity has its id after an insert; for an INTEGER
        // PRIMARY KEY column the row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Match entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks the entity as changeable in place, so greenDAO may set its key
        // after inserts through updateKeyAfterInsert.
        return true;
    }
    
}
