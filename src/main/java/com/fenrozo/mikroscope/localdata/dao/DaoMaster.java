/*
 * Knows the schema version and the DAO classes of the local greenDAO store, and hands out sessions
 * that share its database and DAO configuration. The constructor creates any missing tables before
 * it registers the DAOs, so a session from newSession can query at once.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the local store. The database is opened
 * without an OpenHelper, so the tables are created here when the store lacks them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database tables. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true each call leaves an existing table alone; with false, an existing
        // table makes execSQL throw.
        FigurineDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        MatchDao.createTable(db, ifNotExists);
        RefreshDao.createTable(db, ifNotExists);
        LogDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        createAllTables(db, true);
        registerDaoClass(FigurineDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(MatchDao.class);
        registerDaoClass(RefreshDao.class);
        registerDaoClass(LogDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one object per key within a session, so loading the
        // same row again returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
