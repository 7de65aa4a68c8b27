/*
 * Maps Figurine_Class rows, each pairing a FIGURINE_ID with a CLASS_ID under its own _id, to and
 * from greenDAO entities. AbstractDao drives the callbacks here: bindValues fills insert and
 * update statements, readEntity and readKey turn cursor rows back into objects, and
 * updateKeyAfterInsert writes the new row id into the entity. Every entity this DAO attaches
 * receives the shared DaoSession. _queryFigurine_Figurine_ClassList lists one figurine's link rows
 * through a query that is built once and then reused.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Figurine_Class;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "Figurine_Class", the link rows between FigurineStatic and Classes.
*/
public class Figurine_ClassDao extends AbstractDao<Figurine_Class, Long> {

    public static final String TABLENAME = "Figurine_Class";

    /**
     * Properties of entity Figurine_Class.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based cursor positions counted from the row's offset, while statement
         * indexes are 1-based, so FigurineId (ordinal 1) is read at offset + 1 and bound at index
         * 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FigurineId = new Property(1, long.class, "figurineId", false, "FIGURINE_ID");
        public final static Property ClassId = new Property(2, long.class, "classId", false, "CLASS_ID");
    };

    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and kept for the DAO's lifetime; creation is
     * guarded by this DAO's monitor.
     */
    private Query<Figurine_Class> figurine_Figurine_ClassListQuery;

    public Figurine_ClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Figurine_Class entity) {
        // The statement is reused across calls, so old values are cleared first; when id is null,
        // index 1 stays unbound and goes to SQLite as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFigurineId());
        stmt.bindLong(3, entity.getClassId());
    }

    @Override
    protected void attachEntity(Figurine_Class entity) {
        super.attachEntity(entity);
        // Runs after the base attachment, so every entity handed out by this DAO carries the
        // session given to the constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, nonzero when the row came
        // from a wider result; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Figurine_Class readEntity(Cursor cursor, int offset) {
        Figurine_Class entity = new Figurine_Class( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // figurineId
            cursor.getLong(offset + 2) // classId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Figurine_Class entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFigurineId(cursor.getLong(offset + 1));
        entity.setClassId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Figurine_Class entity, long rowId) {
        // Copies the row id from the insert into the entity so later updates or deletes can find
        // the row by _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Figurine_Class entity) {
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
    
    /** Internal query to resolve the "figurine_ClassList" to-many relationship of FigurineStatic. */
    public List<Figurine_Class> _queryFigurine_Figurine_ClassList(Long figurineId) {
        synchronized (this) {
            if (figurine_Figurine_ClassListQuery == null) {
                QueryBuilder<Figurine_Class> queryBuilder = queryBuilder();
                // The null is a placeholder; each call replaces it through parameter 0.
                queryBuilder.where(Properties.FigurineId.eq(null));
                queryBuilder.orderAsc(Properties.Id);
                figurine_Figurine_ClassListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb other threads sharing the cached query.
        Query<Figurine_Class> query = figurine_Figurine_ClassListQuery.forCurrentThread();
        query.setParameter(0, figurineId);
        // Returns every link row whose FIGURINE_ID equals figurineId, sorted by _id ascending; an
        // id with no rows yields an empty list.
        return query.list();
    }

}
