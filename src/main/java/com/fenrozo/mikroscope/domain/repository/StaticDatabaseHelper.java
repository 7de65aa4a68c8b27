/*
 * Opens one SQLite database from a path and a file name, builds a greenDAO master and session over
 * it, and keeps the result as a process-wide singleton. initializeInstance must run before
 * getInstance. Only the first initialization opens a database; later calls, even with other paths,
 * change nothing.
 */
package com.fenrozo.mikroscope.domain.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrozo.mikroscope.staticdata.dao.DaoMaster;
import com.fenrozo.mikroscope.staticdata.dao.DaoSession;

import timber.log.Timber;

public class StaticDatabaseHelper {
    private String dbPath = "";
    private String dbName = "";
    private SQLiteDatabase database;
    public DaoMaster mDaoMaster;
    public DaoSession mDaoSession;
    private static StaticDatabaseHelper instance;

    private StaticDatabaseHelper(String dbPath, String dbName) {
        this.dbPath = dbPath;
        this.dbName = dbName;
        this.database = null;

        Timber.d("Try to load database : %s %s" ,  this.dbPath, this.dbName);
        // The path and name are joined with no separator, so dbPath must end with its own
        // separator. openOrCreateDatabase creates an empty file when none exists.
        this.database = SQLiteDatabase.openOrCreateDatabase(this.dbPath + this.dbName, null);
        this.mDaoMaster = new  DaoMaster(database);
        this.mDaoSession = mDaoMaster.newSession();

    }

    public static synchronized void initializeInstance(Context context, String dbPath, String name) {
        if (instance == null) {
            instance = new StaticDatabaseHelper(dbPath, name);
        }
    }


    public static synchronized StaticDatabaseHelper getInstance() {
        if (instance == null) {
            // Any read through StaticDatabaseService before initialization ends here.
            throw new IllegalStateException(StaticDatabaseHelper.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

}
