/*
 * Links one figurine to one class through figurineId and classId, and lazily resolves each id to
 * its FigurineStatic or Classes object through the attached greenDAO session. Each to-one getter
 * caches the loaded object beside the id it was loaded for, and reloads only when that id field
 * has changed. Each setter stores the object and copies its id, so no reload follows. Resolution
 * and delete, update and refresh need a non-null session from __setDaoSession, otherwise they
 * throw DaoException.
 */
package com.fenrozo.mikroscope.staticdata.dto;

import com.fenrozo.mikroscope.staticdata.dao.DaoSession;
import com.fenrozo.mikroscope.staticdata.dao.Figurine_ClassDao;

import de.greenrobot.dao.DaoException;

public class Figurine_Class {

    private Long id;
    /**
     * Foreign keys are primitive longs: they can never be null and are 0 until set.
     */
    private long figurineId;
    private long classId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient Figurine_ClassDao figurineClassDao;

    private FigurineStatic figurineStatic;
    /**
     * Id the cached figurineStatic was loaded or set for; while null, the next getFigurineStatic
     * call always loads.
     */
    private Long figurineStaticIdKey;
    private Classes classes;
    private Long classesIdKey;

    public Figurine_Class() {
    }

    public Figurine_Class(Long id) {
        this.id = id;
    }

    public Figurine_Class(Long id, long figurineId, long classId) {
        this.id = id;
        this.figurineId = figurineId;
        this.classId = classId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the row: both fields become null, and any lookup that needs a
        // load, as well as delete, update and refresh, then throws DaoException.
        figurineClassDao = daoSession != null ? daoSession.getFigurine_ClassDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFigurineId() {
        return figurineId;
    }

    public void setFigurineId(long figurineId) {
        this.figurineId = figurineId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    /** To-one relationship, resolved on first access. */
    public FigurineStatic getFigurineStatic() {
        long __key = this.figurineId;
        // Reload only on a key mismatch; for example, after figurine 5 is loaded and
        // setFigurineId(7) is called, the cached key 5 no longer equals 7, so figurine 7 is
        // loaded. A null load result is cached with its key, so it is not queried again until the
        // id changes.
        if (figurineStaticIdKey == null || !figurineStaticIdKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FigurineStatic figurineStaticNew = daoSession.getFigurineStaticDao().load(__key);
            // The object and its key are written together under the lock, while the load above
            // runs outside it.
            synchronized (this) {
                figurineStatic = figurineStaticNew;
            	figurineStaticIdKey = __key;
            }
        }
        return figurineStatic;
    }

    public void setFigurineStatic(FigurineStatic figurineStatic) {
        if (figurineStatic == null) {
            throw new DaoException("To-one property 'FigurineId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.figurineStatic = figurineStatic;
            // getId returns a Long that is unboxed here, so a figurine with a null id throws
            // NullPointerException after this.figurineStatic has already been replaced.
            figurineId = figurineStatic.getId();
            figurineStaticIdKey = figurineId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Classes getClasses() {
        long __key = this.classId;
        if (classesIdKey == null || !classesIdKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Classes classesNew = daoSession.getClassesDao().load(__key);
            synchronized (this) {
                classes = classesNew;
            	classesIdKey = __key;
            }
        }
        return classes;
    }

    public void setClasses(Classes classes) {
        if (classes == null) {
            throw new DaoException("To-one property 'ClassId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.classes = classes;
            classId = classes.getId();
            classesIdKey = classId;
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        if (figurineClassDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineClassDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (figurineClassDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineClassDao.update(this);
    }

    /** Refreshes this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (figurineClassDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurineClassDao.refresh(this);
    }

}
