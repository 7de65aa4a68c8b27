/*
 * Converts Figurine_Power link rows, each tying a FIGURINE_ID to a POWER_ID, between the database
 * and entity objects for greenDAO. The base AbstractDao calls bindValues when writing, readEntity
 * and readKey when reading, and updateKeyAfterInsert after an insert so the entity learns its _id.
 * Entities attached here are handed the DaoSession kept in a field.
 * _queryFigurine_Figurine_PowerList serves one figurine's power links from a single cached query
 * whose figurine id is set anew on each call.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Figurine_Power;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "Figurine_Power", the link rows between FigurineStatic and Power.
*/
public class Figurine_PowerDao extends AbstractDao<Figurine_Power, Long> {

    public static final String TABLENAME = "Figurine_Power";

    /**
     * Properties of entity Figurine_Power.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Cursor column = offset + ordinal, statement index = ordinal + 1; PowerId (ordinal 2) is
         * read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FigurineId = new Property(1, long.class, "figurineId", false, "FIGURINE_ID");
        public final static Property PowerId = new Property(2, long.class, "powerId", false, "POWER_ID");
    };

    private DaoSession daoSession;

    /**
     * Lazily created on first use and reused afterwards; only the synchronized block below assigns
     * it.
     */
    private Query<Figurine_Power> figurine_Figurine_PowerListQuery;

    public Figurine_PowerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Figurine_Power entity) {
        // Clearing first matters because the statement is shared; a null id then leaves index 1 as
        // NULL rather than a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFigurineId());
        stmt.bindLong(3, entity.getPowerId());
    }

    @Override
    protected void attachEntity(Figurine_Power entity) {
        super.attachEntity(entity);
        // The entity gets the same session this DAO was constructed with, set after the base class
        // attaches it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Figurine_Power readEntity(Cursor cursor, int offset) {
        Figurine_Power entity = new Figurine_Power( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // figurineId
            cursor.getLong(offset + 2) // powerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Figurine_Power entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFigurineId(cursor.getLong(offset + 1));
        entity.setPowerId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Figurine_Power entity, long rowId) {
        // Stores the new row id in the entity and also returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Figurine_Power entity) {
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
    
    /** Internal query to resolve the "figurine_PowerList" to-many relationship of FigurineStatic. */
    public List<Figurine_Power> _queryFigurine_Figurine_PowerList(Long figurineId) {
        synchronized (this) {
            if (figurine_Figurine_PowerListQuery == null) {
                QueryBuilder<Figurine_Power> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the WHERE clause; the real figurine
                // id is supplied per call.
                queryBuilder.where(Properties.FigurineId.eq(null));
                queryBuilder.orderAsc(Properties.Id);
                figurine_Figurine_PowerListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets concurrent callers set different figurine ids on the one cached
        // query without interfering.
        Query<Figurine_Power> query = figurine_Figurine_PowerListQuery.forCurrentThread();
        query.setParameter(0, figurineId);
        // Yields the matching link rows in ascending _id order, or an empty list if the figurine
        // has none.
        return query.list();
    }

}
