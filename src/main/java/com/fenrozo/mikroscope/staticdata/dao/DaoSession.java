/*
 * Holds one DAO for each of fourteen entity types, all working against the session's SQLite
 * database. The constructor runs in three fixed steps: it copies each DAO's template configuration
 * from the supplied map and gives the copy an identity scope of the requested type, then builds
 * each DAO from its copy with this session as owner, then registers each DAO under its entity
 * class so the inherited entity-level methods can find it. clear empties those identity scopes,
 * and the getters hand out the DAOs built here.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.sqlite.SQLiteDatabase;

import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.Collection;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;
import com.fenrozo.mikroscope.staticdata.dto.EffectType;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Figurine_Class;
import com.fenrozo.mikroscope.staticdata.dto.Figurine_Power;
import com.fenrozo.mikroscope.staticdata.dto.Frequency;
import com.fenrozo.mikroscope.staticdata.dto.Param;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.fenrozo.mikroscope.staticdata.dto.Reward;
import com.fenrozo.mikroscope.staticdata.dto.Scope;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration; each one carries the identity scope that
     * caches entities loaded through its DAO.
     */
    private final DaoConfig paramConfig;
    private final DaoConfig classesConfig;
    private final DaoConfig collectionConfig;
    private final DaoConfig rewardConfig;
    private final DaoConfig powerConfig;
    private final DaoConfig frequencyConfig;
    private final DaoConfig scopeConfig;
    private final DaoConfig effectAreaConfig;
    private final DaoConfig effectTypeConfig;
    private final DaoConfig additionnalEffectConfig;
    private final DaoConfig figurineStaticConfig;
    private final DaoConfig spellConfig;
    private final DaoConfig figurineClassConfig;
    private final DaoConfig figurinePowerConfig;

    /**
     * DAOs created once in the constructor and returned by the getters below, so callers share
     * these instances for the session's lifetime.
     */
    private final ParamDao paramDao;
    private final ClassesDao classesDao;
    private final CollectionDao collectionDao;
    private final RewardDao rewardDao;
    private final PowerDao powerDao;
    private final FrequencyDao frequencyDao;
    private final ScopeDao scopeDao;
    private final EffectAreaDao effectAreaDao;
    private final EffectTypeDao effectTypeDao;
    private final AdditionnalEffectDao additionnalEffectDao;
    private final FigurineStaticDao figurineStaticDao;
    private final SpellDao spellDao;
    private final Figurine_ClassDao figurineClassDao;
    private final Figurine_PowerDao figurinePowerDao;

    /**
     * daoConfigMap must hold an entry for each of the fourteen DAO classes, since each lookup is
     * cloned without a null check; type selects the kind of identity scope given to every copy.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which the DAOs created below work against.
        super(db);

        // Cloning keeps the map's template untouched, so scopes set up here belong to this session
        // alone and separate sessions don't share cached entities.
        paramConfig = daoConfigMap.get(ParamDao.class).clone();
        // initIdentityScope sets up the entity cache matching type, so with a session scope a key
        // loaded twice through this DAO gives back the same object.
        paramConfig.initIdentityScope(type);

        classesConfig = daoConfigMap.get(ClassesDao.class).clone();
        classesConfig.initIdentityScope(type);

        collectionConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionConfig.initIdentityScope(type);

        rewardConfig = daoConfigMap.get(RewardDao.class).clone();
        rewardConfig.initIdentityScope(type);

        powerConfig = daoConfigMap.get(PowerDao.class).clone();
        powerConfig.initIdentityScope(type);

        frequencyConfig = daoConfigMap.get(FrequencyDao.class).clone();
        frequencyConfig.initIdentityScope(type);

        scopeConfig = daoConfigMap.get(ScopeDao.class).clone();
        scopeConfig.initIdentityScope(type);

        effectAreaConfig = daoConfigMap.get(EffectAreaDao.class).clone();
        effectAreaConfig.initIdentityScope(type);

        effectTypeConfig = daoConfigMap.get(EffectTypeDao.class).clone();
        effectTypeConfig.initIdentityScope(type);

        additionnalEffectConfig = daoConfigMap.get(AdditionnalEffectDao.class).clone();
        additionnalEffectConfig.initIdentityScope(type);

        figurineStaticConfig = daoConfigMap.get(FigurineStaticDao.class).clone();
        figurineStaticConfig.initIdentityScope(type);

        spellConfig = daoConfigMap.get(SpellDao.class).clone();
        spellConfig.initIdentityScope(type);

        figurineClassConfig = daoConfigMap.get(Figurine_ClassDao.class).clone();
        figurineClassConfig.initIdentityScope(type);

        figurinePowerConfig = daoConfigMap.get(Figurine_PowerDao.class).clone();
        figurinePowerConfig.initIdentityScope(type);

        // Each DAO is built only after its configuration copy has its identity scope, and receives
        // this session as its owner.
        paramDao = new ParamDao(paramConfig, this);
        classesDao = new ClassesDao(classesConfig, this);
        collectionDao = new CollectionDao(collectionConfig, this);
        rewardDao = new RewardDao(rewardConfig, this);
        powerDao = new PowerDao(powerConfig, this);
        frequencyDao = new FrequencyDao(frequencyConfig, this);
        scopeDao = new ScopeDao(scopeConfig, this);
        effectAreaDao = new EffectAreaDao(effectAreaConfig, this);
        effectTypeDao = new EffectTypeDao(effectTypeConfig, this);
        additionnalEffectDao = new AdditionnalEffectDao(additionnalEffectConfig, this);
        figurineStaticDao = new FigurineStaticDao(figurineStaticConfig, this);
        spellDao = new SpellDao(spellConfig, this);
        figurineClassDao = new Figurine_ClassDao(figurineClassConfig, this);
        figurinePowerDao = new Figurine_PowerDao(figurinePowerConfig, this);

        // Registration maps each entity class to its DAO, which is how base-class calls that take
        // only an entity or a class, such as insert or load, pick the DAO; an entity class missing
        // here can't be handled that way.
        registerDao(Param.class, paramDao);
        registerDao(Classes.class, classesDao);
        registerDao(Collection.class, collectionDao);
        registerDao(Reward.class, rewardDao);
        registerDao(Power.class, powerDao);
        registerDao(Frequency.class, frequencyDao);
        registerDao(Scope.class, scopeDao);
        registerDao(EffectArea.class, effectAreaDao);
        registerDao(EffectType.class, effectTypeDao);
        registerDao(AdditionnalEffect.class, additionnalEffectDao);
        registerDao(FigurineStatic.class, figurineStaticDao);
        registerDao(Spell.class, spellDao);
        registerDao(Figurine_Class.class, figurineClassDao);
        registerDao(Figurine_Power.class, figurinePowerDao);
    }
    
    /**
     * Empties every DAO's identity-scope cache, so later loads read rows from the database again
     * instead of returning entities held from earlier; the tables themselves are not touched.
     */
    public void clear() {
        paramConfig.getIdentityScope().clear();
        classesConfig.getIdentityScope().clear();
        collectionConfig.getIdentityScope().clear();
        rewardConfig.getIdentityScope().clear();
        powerConfig.getIdentityScope().clear();
        frequencyConfig.getIdentityScope().clear();
        scopeConfig.getIdentityScope().clear();
        effectAreaConfig.getIdentityScope().clear();
        effectTypeConfig.getIdentityScope().clear();
        additionnalEffectConfig.getIdentityScope().clear();
        figurineStaticConfig.getIdentityScope().clear();
        spellConfig.getIdentityScope().clear();
        figurineClassConfig.getIdentityScope().clear();
        figurinePowerConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the same instance built in the constructor rather than creating a new
     * one.
     */
    public ParamDao getParamDao() {
        return paramDao;
    }

    public ClassesDao getClassesDao() {
        return classesDao;
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public RewardDao getRewardDao() {
        return rewardDao;
    }

    public PowerDao getPowerDao() {
        return powerDao;
    }

    public FrequencyDao getFrequencyDao() {
        return frequencyDao;
    }

    public ScopeDao getScopeDao() {
        return scopeDao;
    }

    public EffectAreaDao getEffectAreaDao() {
        return effectAreaDao;
    }

    public EffectTypeDao getEffectTypeDao() {
        return effectTypeDao;
    }

    public AdditionnalEffectDao getAdditionnalEffectDao() {
        return additionnalEffectDao;
    }

    public FigurineStaticDao getFigurineStaticDao() {
        return figurineStaticDao;
    }

    public SpellDao getSpellDao() {
        return spellDao;
    }

    /**
     * The Figurine_Class and Figurine_Power getters keep the underscore of their DAO class names,
     * while the matching fields use camel case.
     */
    public Figurine_ClassDao getFigurine_ClassDao() {
        return figurineClassDao;
    }

    public Figurine_PowerDao getFigurine_PowerDao() {
        return figurinePowerDao;
    }

}
