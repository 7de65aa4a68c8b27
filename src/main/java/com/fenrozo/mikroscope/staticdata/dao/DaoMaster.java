/*
 * Registers the DAO class of every static table with AbstractDaoMaster against one open database;
 * each newSession then builds a DaoSession from the collected configs, sharing that database. A
 * session created without a type keeps one entity object per key for its lifetime.
 */
package com.fenrozo.mikroscope.staticdata.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the static database. The tables come from
 * the shipped asset static_<lang>.db (see src/main/assets-src/static_en.sql), so nothing is
 * created here.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed with the database to the superclass.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each call adds one DAO's config to daoConfigMap; a DAO left out of this list has no
        // config for the sessions.
        registerDaoClass(ParamDao.class);
        registerDaoClass(ClassesDao.class);
        registerDaoClass(CollectionDao.class);
        registerDaoClass(RewardDao.class);
        registerDaoClass(PowerDao.class);
        registerDaoClass(FrequencyDao.class);
        registerDaoClass(ScopeDao.class);
        registerDaoClass(EffectAreaDao.class);
        registerDaoClass(EffectTypeDao.class);
        registerDaoClass(AdditionnalEffectDao.class);
        registerDaoClass(FigurineStaticDao.class);
        registerDaoClass(SpellDao.class);
        registerDaoClass(Figurine_ClassDao.class);
        registerDaoClass(Figurine_PowerDao.class);
    }

    public DaoSession newSession() {
        // Session scope: loading the same key twice in one session returns the same object, and
        // each new session starts with an empty scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope; IdentityScopeType.None gives a new object on
        // every load.
        return new DaoSession(db, type, daoConfigMap);
    }

}
