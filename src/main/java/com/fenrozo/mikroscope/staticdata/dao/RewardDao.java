/*
 * Moves Reward rows between SQLite and entity objects via greenDAO's AbstractDao hooks. Seven
 * columns are handled in a fixed order: _id, label, an integer level, plain and HTML descriptions,
 * a type and a rules-version string. bindValues writes them to statement indexes 1 to 7, and both
 * readEntity forms read them from the cursor starting at the given offset. After an insert,
 * updateKeyAfterInsert stores the generated row id in the entity. No session is kept, so returned
 * entities carry no session reference.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.Reward;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "Reward". REWARD_LEVEL_ID is a plain level (1 to 3), not a relation.
*/
public class RewardDao extends AbstractDao<Reward, Long> {

    public static final String TABLENAME = "Reward";

    /**
     * Properties of entity Reward.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
        /**
         * Declared as a Java int, so it is bound with bindLong and read with getInt.
         */
        public final static Property RewardLevelId = new Property(2, int.class, "RewardLevelId", false, "REWARD_LEVEL_ID");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
        public final static Property Description_Html = new Property(4, String.class, "Description_Html", false, "Description_Html");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        /**
         * The last column: ordinal 6, read at offset + 6 and bound at index 7.
         */
        public final static Property RulesVersion = new Property(6, String.class, "RulesVersion", false, "RULES_VERSION");
    };

    public RewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Reward entity) {
        // Clears prior bindings on the reused statement; if the id is null, index 1 is left as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getLabel());
        // The int level is widened to long for binding; a level of 3 is stored as the integer 3.
        stmt.bindLong(3, entity.getRewardLevelId());
        stmt.bindString(4, entity.getDescription());
        stmt.bindString(5, entity.getDescription_Html());
        stmt.bindString(6, entity.getType());
        stmt.bindString(7, entity.getRulesVersion());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reward readEntity(Cursor cursor, int offset) {
        // Columns are consumed in property order from offset, so RewardLevelId is read at offset +
        // 2 and RulesVersion at offset + 6.
        Reward entity = new Reward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // Label
            cursor.getInt(offset + 2), // RewardLevelId
            cursor.getString(offset + 3), // Description
            cursor.getString(offset + 4), // Description_Html
            cursor.getString(offset + 5), // Type
            cursor.getString(offset + 6) // RulesVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reward entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        // getInt reads the level column; a NULL there comes back from the cursor as 0.
        entity.setRewardLevelId(cursor.getInt(offset + 2));
        entity.setDescription(cursor.getString(offset + 3));
        entity.setDescription_Html(cursor.getString(offset + 4));
        entity.setType(cursor.getString(offset + 5));
        entity.setRulesVersion(cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Reward entity, long rowId) {
        // Puts the inserted row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reward entity) {
        // A null entity gives a null key.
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
