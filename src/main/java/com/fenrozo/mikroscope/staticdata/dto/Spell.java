/*
 * Holds one spell row: plain columns such as label, costs and counts, plus four required foreign
 * keys (figurineId, frequencyId, scopeId, typeEffectId) that resolve on demand to FigurineStatic,
 * Frequency, Scope and EffectType objects. __setDaoSession must be called before the relation
 * getters or delete, update and refresh can reach the database; without it they throw
 * DaoException, except for relations already cached. Each relation keeps the loaded object next to
 * the id it was loaded for, and reloads when that id changes. The invocFigurineId string holds ids
 * separated by semicolons, which getInvocIdList parses into longs.
 */
package com.fenrozo.mikroscope.staticdata.dto;

import android.text.TextUtils;

import com.fenrozo.mikroscope.staticdata.dao.DaoSession;
import com.fenrozo.mikroscope.staticdata.dao.SpellDao;

import de.greenrobot.dao.DaoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Spell {

    private Long id;
    private String label;
    private String displayAdditionnalEffect;
    private String displayAdditionnalEffectForDroid;
    private int costPm;
    private int costPv;
    private int costPa;
    /** Not-null value. */
    private long figurineId;
    /** Not-null value. */
    private long frequencyId;
    /** Not-null value. */
    private long scopeId;
    private String minPo;
    private String maxPo;
    private int invocNumber;
    /**
     * Ids joined by semicolons, e.g. "12;40", which getInvocIdList turns into [12, 40]; null or
     * empty yields an empty list.
     */
    private String invocFigurineId;
    /** Not-null value. */
    private long typeEffectId;
    private int effectNumber;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SpellDao myDao;

    private FigurineStatic figurineStatic;
    /**
     * Id that figurineStatic was last loaded or set for, null until then; each of the four Key
     * fields plays this role for its own relation.
     */
    private Long figurineStaticKey;
    private Frequency frequency;
    private Long frequencyKey;
    private Scope scope;
    private Long scopeKey;
    private EffectType effectType;
    private Long effectTypeKey;

    /**
     * Leaves the session unset, so relation getters that must load, and delete, update and
     * refresh, throw until __setDaoSession is called.
     */
    public Spell() {
    }

    public Spell(Long id) {
        this.id = id;
    }

    /**
     * Fills only the columns; every relation cache key stays null, so the first call to each
     * relation getter performs a load.
     */
    public Spell(Long id, String label, String displayAdditionnalEffect, String displayAdditionnalEffectForDroid, int costPm, int costPv, int costPa, long figurineId, long frequencyId, long scopeId, String minPo, String maxPo, int invocNumber, String invocFigurineId, long typeEffectId, int effectNumber) {
        this.id = id;
        this.label = label;
        this.displayAdditionnalEffect = displayAdditionnalEffect;
        this.displayAdditionnalEffectForDroid = displayAdditionnalEffectForDroid;
        this.costPm = costPm;
        this.costPv = costPv;
        this.costPa = costPa;
        this.figurineId = figurineId;
        this.frequencyId = frequencyId;
        this.scopeId = scopeId;
        this.minPo = minPo;
        this.maxPo = maxPo;
        this.invocNumber = invocNumber;
        this.invocFigurineId = invocFigurineId;
        this.typeEffectId = typeEffectId;
        this.effectNumber = effectNumber;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null as well, and one of the two is
        // checked before any database access.
        myDao = daoSession != null ? daoSession.getSpellDao() : null;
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

    public String getDisplayAdditionnalEffect() {
        return displayAdditionnalEffect;
    }

    public void setDisplayAdditionnalEffect(String displayAdditionnalEffect) {
        this.displayAdditionnalEffect = displayAdditionnalEffect;
    }

    public String getDisplayAdditionnalEffectForDroid() {
        return displayAdditionnalEffectForDroid;
    }

    public void setDisplayAdditionnalEffectForDroid(String displayAdditionnalEffectForDroid) {
        this.displayAdditionnalEffectForDroid = displayAdditionnalEffectForDroid;
    }

    public int getCostPm() {
        return costPm;
    }

    public void setCostPm(int costPm) {
        this.costPm = costPm;
    }

    public int getCostPv() {
        return costPv;
    }

    public void setCostPv(int costPv) {
        this.costPv = costPv;
    }

    public int getCostPa() {
        return costPa;
    }

    public void setCostPa(int costPa) {
        this.costPa = costPa;
    }

    /** Not-null value. */
    public long getFigurineId() {
        return figurineId;
    }

    /** Not-null value. */
    public void setFigurineId(long figurineId) {
        // Does not clear figurineStatic; getFigurineStatic notices the key mismatch and reloads.
        // The other id setters behave the same way for their relations.
        this.figurineId = figurineId;
    }

    /** Not-null value. */
    public long getFrequencyId() {
        return frequencyId;
    }

    /** Not-null value. */
    public void setFrequencyId(long frequencyId) {
        this.frequencyId = frequencyId;
    }

    /** Not-null value. */
    public long getScopeId() {
        return scopeId;
    }

    /** Not-null value. */
    public void setScopeId(long scopeId) {
        this.scopeId = scopeId;
    }

    public String getMinPo() {
        return minPo;
    }

    public void setMinPo(String minPo) {
        this.minPo = minPo;
    }

    public String getMaxPo() {
        return maxPo;
    }

    public void setMaxPo(String maxPo) {
        this.maxPo = maxPo;
    }

    public int getInvocNumber() {
        return invocNumber;
    }

    public void setInvocNumber(int invocNumber) {
        this.invocNumber = invocNumber;
    }

    public String getInvocFigurineId() {
        return invocFigurineId;
    }

    public void setInvocFigurineId(String invocFigurineId) {
        this.invocFigurineId = invocFigurineId;
    }

    /** Not-null value. */
    public long getTypeEffectId() {
        return typeEffectId;
    }

    /** Not-null value. */
    public void setTypeEffectId(long typeEffectId) {
        this.typeEffectId = typeEffectId;
    }

    public int getEffectNumber() {
        return effectNumber;
    }

    public void setEffectNumber(int effectNumber) {
        this.effectNumber = effectNumber;
    }

    /** To-one relationship, resolved on first access. */
    public FigurineStatic getFigurineStatic() {
        long __key = this.figurineId;
        // Reload when nothing is cached or the cached key differs; e.g. cached key 7 with
        // figurineId now 9 loads id 9, while cached 7 with figurineId 7 returns the cached object.
        if (figurineStaticKey == null || !figurineStaticKey.equals(__key)) {
            // Checked only on a cache miss, so a relation loaded earlier stays readable after the
            // session is removed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; if no row has this id it returns null, and that null
            // is cached with the key, so the lookup is not repeated until figurineId changes.
            FigurineStatic figurineStaticNew = daoSession.getFigurineStaticDao().load(__key);
            // Object and key are written together under the same monitor the setter uses, so they
            // stay paired.
            synchronized (this) {
                figurineStatic = figurineStaticNew;
            	figurineStaticKey = __key;
            }
        }
        return figurineStatic;
    }

    /** Sets the required (non-null) to-one relationship. Adjusts foreign keys. */
    public void setFigurineStatic(FigurineStatic figurineStatic) {
        // figurineId is a primitive long with no empty state, so a null relation cannot be stored.
        if (figurineStatic == null) {
            throw new DaoException("To-one property 'FigurineId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.figurineStatic = figurineStatic;
            // Copies the object's id into the foreign key and marks the cache as matching, so the
            // next getFigurineStatic returns this object without a load.
            figurineId = figurineStatic.getId();
            figurineStaticKey = figurineId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Frequency getFrequency() {
        // Same cache-and-reload rule as getFigurineStatic, keyed on frequencyId.
        long __key = this.frequencyId;
        if (frequencyKey == null || !frequencyKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Frequency frequencyNew = daoSession.getFrequencyDao().load(__key);
            synchronized (this) {
                frequency = frequencyNew;
            	frequencyKey = __key;
            }
        }
        return frequency;
    }

    /** Sets the required (non-null) to-one relationship. Adjusts foreign keys. */
    public void setFrequency(Frequency frequency) {
        // Same rule as setFigurineStatic; the accepted object's id replaces frequencyId.
        if (frequency == null) {
            throw new DaoException("To-one property 'FrequencyId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.frequency = frequency;
            frequencyId = frequency.getId();
            frequencyKey = frequencyId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Scope getScope() {
        // Same cache-and-reload rule, keyed on scopeId.
        long __key = this.scopeId;
        if (scopeKey == null || !scopeKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Scope scopeNew = daoSession.getScopeDao().load(__key);
            synchronized (this) {
                scope = scopeNew;
            	scopeKey = __key;
            }
        }
        return scope;
    }

    /** Sets the required (non-null) to-one relationship. Adjusts foreign keys. */
    public void setScope(Scope scope) {
        if (scope == null) {
            throw new DaoException("To-one property 'ScopeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.scope = scope;
            scopeId = scope.getId();
            scopeKey = scopeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public EffectType getEffectType() {
        // Same cache-and-reload rule, keyed on typeEffectId.
        long __key = this.typeEffectId;
        if (effectTypeKey == null || !effectTypeKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EffectType effectTypeNew = daoSession.getEffectTypeDao().load(__key);
            synchronized (this) {
                effectType = effectTypeNew;
            	effectTypeKey = __key;
            }
        }
        return effectType;
    }

    /** Sets the required (non-null) to-one relationship. Adjusts foreign keys. */
    public void setEffectType(EffectType effectType) {
        if (effectType == null) {
            throw new DaoException("To-one property 'TypeEffectId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.effectType = effectType;
            typeEffectId = effectType.getId();
            effectTypeKey = typeEffectId;
        }
    }

    /** Convenient call for {@link SpellDao#delete}. Entity must be attached to an entity context. */
    public void delete() {
        // myDao is set and cleared together with daoSession in __setDaoSession, so this amounts to
        // checking for an attached session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link SpellDao#update}. Entity must be attached to an entity context. */
    public void update() {
        // Writes this entity's current field values back through SpellDao; needs the same
        // attachment as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link SpellDao#refresh}. Entity must be attached to an entity context. */
    public void refresh() {
        // Replaces this entity's field values with the stored ones through SpellDao; needs the
        // same attachment as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public List<Long> getInvocIdList() {
        // TextUtils.isEmpty covers both null and "", which return a fresh empty list without
        // parsing.
        return TextUtils.isEmpty(getInvocFigurineId()) ? new ArrayList<Long>() : convertStringToListLong(getInvocFigurineId());
    }

    /**
     * Static so any such string can be parsed directly; each call returns a new mutable list,
     * empty for null or "".
     */
    public static List<Long> convertStringToListLong(String str) {
        List<Long> finalList = new ArrayList<Long>();

        if (str != null && str.length() != 0) {
            // split drops trailing empty pieces but keeps inner ones: "3;4;" gives [3, 4], while
            // "3;;4" leaves an empty piece that makes Long.parseLong throw NumberFormatException,
            // as does any piece with spaces or letters.
            String[] strArray = str.split(";");

            for(String s : Arrays.asList(strArray)){
                finalList.add(Long.parseLong(s));
            }
        }

        return finalList;
    }
}
