/*
 * Maps FigurineStatic entities to the 18-column FigurineStatic table for greenDAO's AbstractDao.
 * readKey and both readEntity methods read a cursor row from a column offset, bindValues fills an
 * insert or update statement, and updateKeyAfterInsert writes the new row id back. Unlike the
 * label-only DAOs it keeps the DaoSession it was built with and hands it to every entity the
 * superclass attaches. Booleans are stored as 0/1 integers and the collection id as a plain long
 * column. Property ordinals, cursor offsets and statement indexes (ordinal + 1) all follow the
 * Properties order, so changing one place alone misreads or misbinds every later column.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FigurineStatic". Loaded entities get the session, so their spell, class, power
 * and collection getters can resolve.
*/
public class FigurineStaticDao extends AbstractDao<FigurineStatic, Long> {

    public static final String TABLENAME = "FigurineStatic";

    /**
     * Properties of entity FigurineStatic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound as parameter n + 1; Level, ordinal 2,
         * is read at offset + 2 and bound as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        /**
         * The six numeric stats are primitive ints, so an entity always carries a value for each
         * and bindValues binds them without null checks.
         */
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Init = new Property(3, int.class, "init", false, "INIT");
        public final static Property Pm = new Property(4, int.class, "pm", false, "PM");
        public final static Property Pv = new Property(5, int.class, "pv", false, "PV");
        public final static Property Pa = new Property(6, int.class, "pa", false, "PA");
        public final static Property TeamLimit = new Property(7, int.class, "teamLimit", false, "TEAM_LIMIT");
        /**
         * IsMob through ImageFigurine are nine booleans held in integer columns: written as 1 or
         * 0, read back as nonzero or zero.
         */
        public final static Property IsMob = new Property(8, boolean.class, "isMob", false, "IS_MOB");
        public final static Property ImageCaracFr = new Property(9, boolean.class, "imageCaracFr", false, "IMAGE_CARAC_FR");
        public final static Property ImageCaracEn = new Property(10, boolean.class, "imageCaracEn", false, "IMAGE_CARAC_EN");
        public final static Property ImageCaracIt = new Property(11, boolean.class, "imageCaracIt", false, "IMAGE_CARAC_IT");
        public final static Property ImageCaracPt = new Property(12, boolean.class, "imageCaracPt", false, "IMAGE_CARAC_PT");
        public final static Property ImageCaracDe = new Property(13, boolean.class, "imageCaracDe", false, "IMAGE_CARAC_DE");
        public final static Property ImageCaracEs = new Property(14, boolean.class, "imageCaracEs", false, "IMAGE_CARAC_ES");
        public final static Property ImageVerso = new Property(15, boolean.class, "imageVerso", false, "IMAGE_VERSO");
        public final static Property ImageFigurine = new Property(16, boolean.class, "imageFigurine", false, "IMAGE_FIGURINE");
        /**
         * A primitive long, so it is bound directly, with no null check, unlike the id.
         */
        public final static Property CollectionId = new Property(17, long.class, "collectionId", false, "COLLECTION_ID");
    };

    /**
     * The same session the superclass receives, kept so attachEntity can give it to each entity.
     */
    private DaoSession daoSession;

    public FigurineStaticDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FigurineStatic entity) {
        // Clearing first means a null id leaves parameter 1 unbound, so it is NULL instead of the
        // previous entity's id; every other parameter is always bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The label must be non-null: bindString rejects null.
        stmt.bindString(2, entity.getLabel());
        // Int getters widen to long for bindLong; the parameter index is the property ordinal plus
        // one, so level (ordinal 2) goes to parameter 3.
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getInit());
        stmt.bindLong(5, entity.getPm());
        stmt.bindLong(6, entity.getPv());
        stmt.bindLong(7, entity.getPa());
        stmt.bindLong(8, entity.getTeamLimit());
        // true binds 1 and false binds 0; readEntity reverses this with a nonzero test.
        stmt.bindLong(9, entity.getIsMob() ? 1L: 0L);
        stmt.bindLong(10, entity.getImageCaracFr() ? 1L: 0L);
        stmt.bindLong(11, entity.getImageCaracEn() ? 1L: 0L);
        stmt.bindLong(12, entity.getImageCaracIt() ? 1L: 0L);
        stmt.bindLong(13, entity.getImageCaracPt() ? 1L: 0L);
        stmt.bindLong(14, entity.getImageCaracDe() ? 1L: 0L);
        stmt.bindLong(15, entity.getImageCaracEs() ? 1L: 0L);
        stmt.bindLong(16, entity.getImageVerso() ? 1L: 0L);
        stmt.bindLong(17, entity.getImageFigurine() ? 1L: 0L);
        // Ordinal 17, so parameter 18, the last one.
        stmt.bindLong(18, entity.getCollectionId());
    }

    @Override
    protected void attachEntity(FigurineStatic entity) {
        // Runs after the superclass's own attach step; the entity then gets the session, which its
        // relation getters need in order to load.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives a null key; otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FigurineStatic readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 17; a stored 1 decodes to true and 0 to false, and
        // any nonzero value also reads as true.
        FigurineStatic entity = new FigurineStatic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // label
            cursor.getInt(offset + 2), // level
            cursor.getInt(offset + 3), // init
            cursor.getInt(offset + 4), // pm
            cursor.getInt(offset + 5), // pv
            cursor.getInt(offset + 6), // pa
            cursor.getInt(offset + 7), // teamLimit
            cursor.getShort(offset + 8) != 0, // isMob
            cursor.getShort(offset + 9) != 0, // imageCaracFr
            cursor.getShort(offset + 10) != 0, // imageCaracEn
            cursor.getShort(offset + 11) != 0, // imageCaracIt
            cursor.getShort(offset + 12) != 0, // imageCaracPt
            cursor.getShort(offset + 13) != 0, // imageCaracDe
            cursor.getShort(offset + 14) != 0, // imageCaracEs
            cursor.getShort(offset + 15) != 0, // imageVerso
            cursor.getShort(offset + 16) != 0, // imageFigurine
            cursor.getLong(offset + 17) // collectionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FigurineStatic entity, int offset) {
        // Refills an existing entity in place from the same 18 columns, decoding them as the
        // constructor form above does.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setInit(cursor.getInt(offset + 3));
        entity.setPm(cursor.getInt(offset + 4));
        entity.setPv(cursor.getInt(offset + 5));
        entity.setPa(cursor.getInt(offset + 6));
        entity.setTeamLimit(cursor.getInt(offset + 7));
        // Any nonzero integer counts as true, the same test as the constructor form.
        entity.setIsMob(cursor.getShort(offset + 8) != 0);
        entity.setImageCaracFr(cursor.getShort(offset + 9) != 0);
        entity.setImageCaracEn(cursor.getShort(offset + 10) != 0);
        entity.setImageCaracIt(cursor.getShort(offset + 11) != 0);
        entity.setImageCaracPt(cursor.getShort(offset + 12) != 0);
        entity.setImageCaracDe(cursor.getShort(offset + 13) != 0);
        entity.setImageCaracEs(cursor.getShort(offset + 14) != 0);
        entity.setImageVerso(cursor.getShort(offset + 15) != 0);
        entity.setImageFigurine(cursor.getShort(offset + 16) != 0);
        // The last column, offset + 17.
        entity.setCollectionId(cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FigurineStatic entity, long rowId) {
        // The new row id becomes both the entity's id and the key returned to the superclass.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FigurineStatic entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows entities of this table to be updated, not only inserted.
        return true;
    }
    
}
