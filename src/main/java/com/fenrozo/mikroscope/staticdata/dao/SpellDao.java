/*
 * Converts Spell rows, sixteen columns covering label, optional display texts, three costs,
 * several id columns, range strings, invocation data and an effect count, between SQLite and
 * entities through greenDAO's AbstractDao hooks. bindValues writes every column, and private
 * helpers leave optional text columns NULL when their value is null; readEntity reads them back
 * with the matching null handling. Creating an entity always goes through the in-place readEntity,
 * so the column layout lives in one method. Entities attached here receive the stored DaoSession,
 * and _queryFigurine_SpellList fetches one figurine's spells through a single cached query.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Spell;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "Spell". FIGURINE_ID, FREQUENCY_ID, SCOPE_ID and TYPE_EFFECT_ID are resolved by
 * the entity's own getters through the session.
*/
public class SpellDao extends AbstractDao<Spell, Long> {

    public static final String TABLENAME = "Spell";

    /**
     * Properties of entity Spell.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 15; the cursor column is offset + ordinal and the statement index is
         * ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property DisplayAdditionnalEffect = new Property(2, String.class, "displayAdditionnalEffect", false, "DISPLAY_ADDITIONNAL_EFFECT");
        public final static Property DisplayAdditionnalEffectForDroid = new Property(3, String.class, "displayAdditionnalEffectForDroid", false, "DISPLAY_ADDITIONNAL_EFFECT_FOR_DROID");
        public final static Property CostPm = new Property(4, int.class, "costPm", false, "COST_PM");
        public final static Property CostPv = new Property(5, int.class, "costPv", false, "COST_PV");
        public final static Property CostPa = new Property(6, int.class, "costPa", false, "COST_PA");
        /**
         * Ordinal 7, so it is read at offset + 7 and bound at index 8.
         */
        public final static Property FigurineId = new Property(7, long.class, "figurineId", false, "FIGURINE_ID");
        public final static Property FrequencyId = new Property(8, long.class, "frequencyId", false, "FREQUENCY_ID");
        public final static Property ScopeId = new Property(9, long.class, "scopeId", false, "SCOPE_ID");
        public final static Property MinPo = new Property(10, String.class, "minPo", false, "MIN_PO");
        public final static Property MaxPo = new Property(11, String.class, "maxPo", false, "MAX_PO");
        public final static Property InvocNumber = new Property(12, int.class, "invocNumber", false, "INVOC_NUMBER");
        public final static Property InvocFigurineId = new Property(13, String.class, "invocFigurineId", false, "INVOC_FIGURINE_ID");
        public final static Property TypeEffectId = new Property(14, long.class, "typeEffectId", false, "TYPE_EFFECT_ID");
        public final static Property EffectNumber = new Property(15, int.class, "effectNumber", false, "EFFECT_NUMBER");
    };

    private DaoSession daoSession;

    /**
     * Created on the first call of _queryFigurine_SpellList and then reused; assignment happens
     * only under this DAO's monitor.
     */
    private Query<Spell> figurine_SpellListQuery;

    public SpellDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Spell entity) {
        // The statement is reused, so clearing is required for bindNullable to work: a skipped
        // index must read as NULL, not as the previous spell's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());
        // Optional text columns go through bindNullable; label at index 2 is bound directly.
        bindNullable(stmt, 3, entity.getDisplayAdditionnalEffect());
        bindNullable(stmt, 4, entity.getDisplayAdditionnalEffectForDroid());
        // The int costs are widened to long for binding.
        stmt.bindLong(5, entity.getCostPm());
        stmt.bindLong(6, entity.getCostPv());
        stmt.bindLong(7, entity.getCostPa());
        stmt.bindLong(8, entity.getFigurineId());
        stmt.bindLong(9, entity.getFrequencyId());
        stmt.bindLong(10, entity.getScopeId());
        bindNullable(stmt, 11, entity.getMinPo());
        bindNullable(stmt, 12, entity.getMaxPo());
        stmt.bindLong(13, entity.getInvocNumber());
        bindNullable(stmt, 14, entity.getInvocFigurineId());
        stmt.bindLong(15, entity.getTypeEffectId());
        stmt.bindLong(16, entity.getEffectNumber());
    }

    /**
     * Binds only non-null strings; a null leaves the index unbound, which after clearBindings is
     * NULL.
     */
    private static void bindNullable(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * The read-side counterpart of bindNullable: a NULL column becomes null, so an optional text
     * stored as NULL comes back as null.
     */
    private static String readNullable(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected void attachEntity(Spell entity) {
        super.attachEntity(entity);
        // Entities returned by this DAO get the session passed to the constructor, set after the
        // base attachment.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the row's offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Spell readEntity(Cursor cursor, int offset) {
        // An empty Spell is filled by the in-place readEntity, so a column change needs editing in
        // one place only.
        Spell entity = new Spell();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Spell entity, int offset) {
        // Each setter reads the column matching its property ordinal, e.g. costPa at offset + 6
        // and effectNumber at offset + 15.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setDisplayAdditionnalEffect(readNullable(cursor, offset + 2));
        entity.setDisplayAdditionnalEffectForDroid(readNullable(cursor, offset + 3));
        entity.setCostPm(cursor.getInt(offset + 4));
        entity.setCostPv(cursor.getInt(offset + 5));
        entity.setCostPa(cursor.getInt(offset + 6));
        // The three id columns are read with getLong and no null check, mirroring bindValues,
        // which binds them without checks.
        entity.setFigurineId(cursor.getLong(offset + 7));
        entity.setFrequencyId(cursor.getLong(offset + 8));
        entity.setScopeId(cursor.getLong(offset + 9));
        entity.setMinPo(readNullable(cursor, offset + 10));
        entity.setMaxPo(readNullable(cursor, offset + 11));
        entity.setInvocNumber(cursor.getInt(offset + 12));
        entity.setInvocFigurineId(readNullable(cursor, offset + 13));
        entity.setTypeEffectId(cursor.getLong(offset + 14));
        entity.setEffectNumber(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Spell entity, long rowId) {
        // Copies the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Spell entity) {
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
    
    /** Internal query to resolve the "spellList" to-many relationship of FigurineStatic. */
    public List<Spell> _queryFigurine_SpellList(Long figurineId) {
        synchronized (this) {
            if (figurine_SpellListQuery == null) {
                QueryBuilder<Spell> queryBuilder = queryBuilder();
                // The null reserves parameter slot 0; each call binds the real figurine id there.
                queryBuilder.where(Properties.FigurineId.eq(null));
                queryBuilder.orderAsc(Properties.Id);
                figurine_SpellListQuery = queryBuilder.build();
            }
        }
        // A per-thread instance of the cached query, so concurrent callers can set different
        // figurine ids safely.
        Query<Spell> query = figurine_SpellListQuery.forCurrentThread();
        query.setParameter(0, figurineId);
        // Returns the figurine's spells sorted by _id ascending, or an empty list when none match.
        return query.list();
    }

}
