/*
 * Links one figurine to one power through figurineId and powerId, and resolves each id on demand
 * to a FigurineStatic or Power through the session given to __setDaoSession. A to-one getter keeps
 * the loaded object together with the id it came from, and queries again only after that id field
 * changes. A to-one setter fills in both the object and the id. Without a session, loading and
 * delete, update and refresh throw DaoException.
 */
package com.fenrozo.mikroscope.staticdata.dto;

import com.fenrozo.mikroscope.staticdata.dao.DaoSession;
import com.fenrozo.mikroscope.staticdata.dao.Figurine_PowerDao;

import de.greenrobot.dao.DaoException;

public class Figurine_Power {

    private Long id;
    /**
     * Primitive long keys, 0 until assigned, so they cannot hold null.
     */
    private long figurineId;
    private long powerId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient Figurine_PowerDao figurinePowerDao;

    private FigurineStatic figurineStatic;
    private Long figurineStaticIdKey;
    private Power power;
    /**
     * Id the cached power belongs to; while it is null, the next getPower call loads from the
     * database.
     */
    private Long powerIdKey;

    public Figurine_Power() {
    }

    public Figurine_Power(Long id) {
        this.id = id;
    }

    public Figurine_Power(Long id, long figurineId, long powerId) {
        this.id = id;
        this.figurineId = figurineId;
        this.powerId = powerId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, which leaves the row detached for delete, update and
        // refresh.
        figurinePowerDao = daoSession != null ? daoSession.getFigurine_PowerDao() : null;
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

    public long getPowerId() {
        return powerId;
    }

    public void setPowerId(long powerId) {
        this.powerId = powerId;
    }

    /** To-one relationship, resolved on first access. */
    public FigurineStatic getFigurineStatic() {
        long __key = this.figurineId;
        if (figurineStaticIdKey == null || !figurineStaticIdKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FigurineStatic figurineStaticNew = daoSession.getFigurineStaticDao().load(__key);
            synchronized (this) {
                figurineStatic = figurineStaticNew;
            	figurineStaticIdKey = __key;
            }
        }
        return figurineStatic;
    }

    public void setFigurineStatic(FigurineStatic figurineStatic) {
        // Null is refused because figurineId is a primitive key that cannot express "no figurine".
        if (figurineStatic == null) {
            throw new DaoException("To-one property 'FigurineId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.figurineStatic = figurineStatic;
            figurineId = figurineStatic.getId();
            figurineStaticIdKey = figurineId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Power getPower() {
        long __key = this.powerId;
        // Compares the cached key with the current powerId; for example, with power 3 cached and
        // powerId then set to 4, 3 does not equal 4, so power 4 is loaded and cached with key 4. A
        // null result is cached the same way.
        if (powerIdKey == null || !powerIdKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Power powerNew = daoSession.getPowerDao().load(__key);
            // Object and key are written as a pair under the instance lock; the query itself runs
            // unlocked.
            synchronized (this) {
                power = powerNew;
            	powerIdKey = __key;
            }
        }
        return power;
    }

    public void setPower(Power power) {
        if (power == null) {
            throw new DaoException("To-one property 'PowerId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.power = power;
            // Unboxes power.getId(), so a Power with a null id throws NullPointerException here,
            // after this.power has been replaced but before powerIdKey is updated.
            powerId = power.getId();
            powerIdKey = powerId;
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        if (figurinePowerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurinePowerDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (figurinePowerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurinePowerDao.update(this);
    }

    /** Refreshes this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (figurinePowerDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        figurinePowerDao.refresh(this);
    }

}
