package com.fenrozo.mikroscope.staticdata.dto;

import com.fenrozo.mikroscope.staticdata.dao.DaoSession;
import com.fenrozo.mikroscope.staticdata.dao.FigurineStaticDao;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * Figurine entity holding stats, image flags and a required collection. Its links to spells,
 * classes and powers are resolved lazily through its DaoSession. Every relation getter throws
 * DaoException while the entity is detached.
 */
public class FigurineStatic {

    private Long id;
    private String label;
    private int level;
    private int init;
    private int pm;
    private int pv;
    private int pa;
    private int teamLimit;
    private boolean isMob;
    private boolean imageCaracFr;
    private boolean imageCaracEn;
    private boolean imageCaracIt;
    private boolean imageCaracPt;
    private boolean imageCaracDe;
    private boolean imageCaracEs;
    private boolean imageVerso;
    private boolean imageFigurine;
    /**
     * This is a primitive long, so a figurine always carries a collection id. It is 0 when built
     * with either shorter constructor.
     */
    private long collectionId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FigurineStaticDao figurineStaticDao;

    private Collection collection;
    /**
     * Id that the cached collection was loaded for; null means not loaded yet. getCollection
     * compares it against collectionId on every call.
     */
    private Long collectionKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Spell> spellList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Figurine_Class> figurineClassList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Figurine_Power> figurinePowerList;

    public FigurineStatic() {
    }

    public FigurineStatic(Long id) {
        this.id = id;
    }

    public FigurineStatic(Long id, String label, int level, int init, int pm, int pv, int pa, int teamLimit, boolean isMob, boolean imageCaracFr, boolean imageCaracEn, boolean imageCaracIt, boolean imageCaracPt, boolean imageCaracDe, boolean imageCaracEs, boolean imageVerso, boolean imageFigurine, long collectionId) {
        this.id = id;
        this.label = label;
        this.level = level;
        this.init = init;
        this.pm = pm;
        this.pv = pv;
        this.pa = pa;
        this.teamLimit = teamLimit;
        this.isMob = isMob;
        this.imageCaracFr = imageCaracFr;
        this.imageCaracEn = imageCaracEn;
        this.imageCaracIt = imageCaracIt;
        this.imageCaracPt = imageCaracPt;
        this.imageCaracDe = imageCaracDe;
        this.imageCaracEs = imageCaracEs;
        this.imageVerso = imageVerso;
        this.imageFigurine = imageFigurine;
        this.collectionId = collectionId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. After that the relation getters and delete, update and
        // refresh all throw.
        this.daoSession = daoSession;
        figurineStaticDao = daoSession != null ? daoSession.getFigurineStaticDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getPa() {
        return pa;
    }

    public void setPa(int pa) {
        this.pa = pa;
    }

    public int getTeamLimit() {
        return teamLimit;
    }

    public void setTeamLimit(int teamLimit) {
        this.teamLimit = teamLimit;
    }

    public boolean getIsMob() {
        return isMob;
    }

    public void setIsMob(boolean isMob) {
        this.isMob = isMob;
    }

    public boolean getImageCaracFr() {
        return imageCaracFr;
    }

    public void setImageCaracFr(boolean imageCaracFr) {
        this.imageCaracFr = imageCaracFr;
    }

    public boolean getImageCaracEn() {
        return imageCaracEn;
    }

    public void setImageCaracEn(boolean imageCaracEn) {
        this.imageCaracEn = imageCaracEn;
    }

    public boolean getImageCaracIt() {
        return imageCaracIt;
    }

    public void setImageCaracIt(boolean imageCaracIt) {
        this.imageCaracIt = imageCaracIt;
    }

    public boolean getImageCaracPt() {
        return imageCaracPt;
    }

    public void setImageCaracPt(boolean imageCaracPt) {
        this.imageCaracPt = imageCaracPt;
    }

    public boolean getImageCaracDe() {
        return imageCaracDe;
    }

    public void setImageCaracDe(boolean imageCaracDe) {
        this.imageCaracDe = imageCaracDe;
    }

    public boolean getImageCaracEs() {
        return imageCaracEs;
    }

    public void setImageCaracEs(boolean imageCaracEs) {
        this.imageCaracEs = imageCaracEs;
    }

    public boolean getImageVerso() {
        return imageVerso;
    }

    public void setImageVerso(boolean imageVerso) {
        this.imageVerso = imageVerso;
    }

    public boolean getImageFigurine() {
        return imageFigurine;
    }

    public void setImageFigurine(boolean imageFigurine) {
        this.imageFigurine = imageFigurine;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    /** To-one relationship, resolved on first access. */
    public Collection getCollection() {
        long __key = this.collectionId;
        // Reloads whenever collectionId no longer matches the cached key. Calling setCollectionId
        // alone therefore switches the target on the next access.
        if (collectionKey == null || !collectionKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, so concurrent callers may each load. Key and object
            // are assigned together under the lock, and the last assignment wins.
            Collection collectionNew = daoSession.getCollectionDao().load(__key);
            synchronized (this) {
                collection = collectionNew;
            	collectionKey = __key;
            }
        }
        return collection;
    }

    public void setCollection(Collection collection) {
        // collectionId is a primitive long and cannot represent a missing collection, so null is
        // rejected here.
        if (collection == null) {
            throw new DaoException("To-one property 'CollectionId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.collection = collection;
            // Unboxing getId() throws NullPointerException if the collection has no id yet. The
            // collection must be stored before it is set here.
            collectionId = collection.getId();
            collectionKey = collectionId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Spell> getSpellList() {
        // Loaded once, then kept until resetSpellList is called. Later database changes are not
        // seen before that.
        if (spellList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by this entity's id, which is a Long and is passed as is.
            List<Spell> spellListNew = daoSession.getSpellDao()._queryFigurine_SpellList(id);
            synchronized (this) {
                // Rechecked under the lock so that when two threads race, the first list stored is
                // the one every caller keeps getting.
                if(spellList == null) {
                    spellList = spellListNew;
                }
            }
        }
        return spellList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSpellList() {
        spellList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Figurine_Class> getFigurine_ClassList() {
        if (figurineClassList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Figurine_Class> figurineClassListNew = daoSession.getFigurine_ClassDao()._queryFigurine_Figurine_ClassList(id);
            synchronized (this) {
                if(figurineClassList == null) {
                    figurineClassList = figurineClassListNew;
                }
            }
        }
        return figurineClassList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFigurine_ClassList() {
        figurineClassList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Figurine_Power> getFigurine_PowerList() {
        if (figurinePowerList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Figurine_Power> figurinePowerListNew = daoSession.getFigurine_PowerDao()._queryFigurine_Figurine_PowerList(id);
            synchronized (this) {
                if(figurinePowerList == null) {
                    figurinePowerList = figurinePowerListNew;
                }
            }
        }
        return figurinePowerList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFigurine_PowerList() {
        figurinePowerList = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Needs the DAO set by __setDaoSession. A detached entity throws here rather than silently
        // doing nothing.
        if (figurineStaticDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineStaticDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (figurineStaticDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineStaticDao.update(this);
    }

    /** Refreshes this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (figurineStaticDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineStaticDao.refresh(this);
    }

    /**
     * Builds a new list on each call, with one entry per Figurine_Class link in link order. Each
     * entry triggers that link's own lazy Classes load on first use. Adding to the returned list
     * persists nothing.
     */
    public List<Classes> getClassesList() {
        List<Classes> classesList = new ArrayList<>();
        for(Figurine_Class figurine_class : getFigurine_ClassList()) {
            classesList.add(figurine_class.getClasses());
        }
        return classesList;
    }

    /**
     * Works like getClassesList, but for powers through the Figurine_Power links.
     */
    public List<Power> getPowersList() {
        List<Power> powerList = new ArrayList<>();
        for(Figurine_Power figurine_power : getFigurine_PowerList()) {
            powerList.add(figurine_power.getPower());
        }
        return powerList;
    }

}
