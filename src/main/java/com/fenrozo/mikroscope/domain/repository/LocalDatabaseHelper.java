/*
 * Holds one process-wide SQLite database and its greenDAO `DaoMaster` and `DaoSession`. The
 * database is opened or created at the given directory plus file name. `initializeInstance` must
 * run before `getInstance` or `getDao`; otherwise those throw `IllegalStateException`. Every
 * caller shares the single session.
 */
package com.fenrozo.mikroscope.domain.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrozo.mikroscope.localdata.dao.DaoMaster;
import com.fenrozo.mikroscope.localdata.dao.DaoSession;

import timber.log.Timber;

public class LocalDatabaseHelper {

  public DaoSession mDaoSession ;
  public DaoMaster  mDaoMaster;
  private String dirPath = "";
  private String fileName = "";
  private static LocalDatabaseHelper instance;
  private SQLiteDatabase       database = null;

  /**
   * The first call wins; later calls with another path or file name are ignored.
   */
  public static synchronized void initializeInstance(final Context context, final String dirPath, final String fileName) {
    if (instance == null) {
      instance = new LocalDatabaseHelper(dirPath, fileName);
    }
  }

  /**
   * Gets the single instance of LocalDatabaseHelper.
   *
   * @return single instance of LocalDatabaseHelper
   */
  public static synchronized LocalDatabaseHelper getInstance() {

    if (instance == null) {
      throw new IllegalStateException(LocalDatabaseHelper.class.getSimpleName() +
        " is not initialized, call initializeInstance(..) method first.");
    }
    return instance;
  }

  public static synchronized DaoSession getDao() {
    if (instance == null) {
      throw new IllegalStateException(LocalDatabaseHelper.class.getSimpleName() +
        " is not initialized, call initializeInstance(..) method first.");
    }
    // Repeats the null check through `getInstance`, so the session returned is always the one made
    // in the constructor.
    return getInstance().mDaoSession;
  }

  private LocalDatabaseHelper(final String dirPath, final String fileName) {
    this.dirPath = dirPath;
    this.fileName = fileName;
    Timber.d("Try to load database : %s %s", dirPath, fileName);
    // The path is plain string concatenation, so `dirPath` needs its own trailing separator, for
    // example "/dir/" + "app.db".
    database = SQLiteDatabase.openOrCreateDatabase(dirPath + fileName, null);
    this.mDaoMaster = new DaoMaster(database);
    // One session per instance; all DAO access through `getDao` goes through it.
    this.mDaoSession = mDaoMaster.newSession();
  }
}
