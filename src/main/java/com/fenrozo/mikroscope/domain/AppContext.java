/*
 * Runs once per process start to resolve storage paths and the language-specific static database
 * file name, start crash reporting, then set up singletons in a fixed order: preferences, local
 * database, cloud manager, static database and Picasso. The local database helper must be
 * initialized before its DAO is handed to CloudManager, and CloudManager before any isConnected
 * check. When a user is connected, refreshIfStale is called for Figurine, Team and Match, and
 * starts SyncIntentService for each type whose last successful refresh fell on an earlier calendar
 * day.
 */
package com.fenrozo.mikroscope.domain;

import android.app.Application;
import android.content.Intent;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseHelper;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.file.AssetHelper;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

import unnamed.DatabaseLoggerAdapter;
import unnamed.LocalDatabaseAdapter;

public class AppContext extends Application {

    public static final boolean isDebug = false;
    public static final String DEFAULT_DB_NAME = "static";
    public static String CURRENT_LANGAGE = "fr";

    /**
     * Default only; onCreate rebuilds it from the language resource before any database is opened.
     */
    public static String STATIC_DATABASE_NAME = "static_fr.db";
    public static String LOCAL_DATABASE_NAME = "localstore.db";
    public static final String APP_DATABASE = "database";

    /**
     * These three paths stay null until onCreate has run.
     */
    public static String APP_FOLDER_MAIN;
    public static String APP_FOLDER_ROOT;
    public static String APP_FOLDER_DATABASE;
    public static final String APP_NAME = "Mikroscope";
    public static final String APP_PHOTO = "Photo";

    // Screen size
    public static float SCREEN_DENSITY_DPI = 1;

    // ## APPLICATION METHODS ##
    @Override
    public void onCreate() {
        super.onCreate();

        // The root ends with a separator so file names can be appended directly; the database
        // folder becomes root + "database" + separator.
        APP_FOLDER_ROOT = getFilesDir().toString() + File.separator;
        APP_FOLDER_MAIN = APP_FOLDER_ROOT;
        APP_FOLDER_DATABASE = APP_FOLDER_ROOT + APP_DATABASE + File.separator;

        // The language string picks the static database file, e.g. "fr" gives "static_fr.db"; this
        // must run before the static copy and helper setup below.
        CURRENT_LANGAGE  = getApplicationContext().getResources().getString(R.string.lang);
        STATIC_DATABASE_NAME = "static_" + CURRENT_LANGAGE + ".db";

        SCREEN_DENSITY_DPI = getApplicationContext().getResources().getDisplayMetrics().density;

        Timber.d("onCreate - %s", "Start : Will initialize global objects" );
        Timber.d("Screen density : %s", SCREEN_DENSITY_DPI);

        Fabric.with(this, new Crashlytics(), new Answers());

        Timber.d("    ====================    START  MIKROSCOPE    ====================   ");
        Timber.d("APP_FOLDER_ROOT : %s", APP_FOLDER_ROOT);

        // PreferenceManager
        PreferencesManager.initializeInstance(getApplicationContext());

        // The local database is copied from assets only when it is not already in the app folder,
        // so an existing file is left as it is.
        if (AssetHelper.checkInAppFodler(getApplicationContext(), LOCAL_DATABASE_NAME))
        {
            Timber.d("Local Database already exists.");
        } else {
            Timber.d("Local Database doesn't exist.");
            AssetHelper.copyDataBase(this.getApplicationContext(), APP_FOLDER_ROOT, LOCAL_DATABASE_NAME);
        }

        // Init DataBASE Singleton
        LocalDatabaseHelper.initializeInstance(getApplicationContext(), APP_FOLDER_ROOT, LOCAL_DATABASE_NAME);

        // Cloud Manager
        DatabaseLoggerAdapter logger = new DatabaseLoggerAdapter(this);
        LocalDatabaseAdapter db = new LocalDatabaseAdapter(this);
        // LocalDatabaseHelper.getDao() relies on the helper initialized just above, so these two
        // steps must stay in this order.
        CloudManager.initializeInstance(getApplicationContext(), LocalDatabaseHelper.getDao(), logger, db, false);

        // The crash-report user email is set only when a cloud user is connected at startup.
        if (CloudManager.getInstance().isConnected()){
            Crashlytics.setUserEmail(CloudManager.getInstance().getConnectedUser().getEmail());
        }

        // Copy static Database
        AssetHelper.copyDataBase(this.getApplicationContext(), APP_FOLDER_ROOT, STATIC_DATABASE_NAME);
        // Init STATIC DATABASE Singleton
        StaticDatabaseHelper.initializeInstance(this.getApplicationContext(), APP_FOLDER_ROOT, STATIC_DATABASE_NAME);

        // PICASSO FOR IMAGE MANAGEMENT
        Picasso.Builder builder = new Picasso.Builder(getBaseContext());
        Picasso p = builder.build();
        // Picasso accepts a singleton only once and only before its default instance is first
        // used, so this must stay in onCreate, ahead of any image loading.
        Picasso.setSingletonInstance(p);

        // Auto-refresh needs a connected user; an exception from any type is logged, and it also
        // skips the types after it in this block.
        if (CloudManager.getInstance().isConnected())
        {
            try {
                refreshIfStale(Figurine.class );
                refreshIfStale(Team.class);
                refreshIfStale( Match.class);
            }
            catch (Exception exc)
            {
                Timber.e(exc, "error in background sync");
            }
        }

        Timber.d("onCreate - %s", "End" );
    }

    /**
     * Android does not call onTerminate on real devices, so cleanup placed here would not run
     * there.
     */
    @Override
    public void onTerminate(){
        super.onTerminate();
    }

    /**
     * Compares yyyyMMdd strings of the last successful refresh and of now, so the test is by
     * calendar day, not by 24 hours: a refresh at 23:59 and a check at 00:01 the next day differ
     * and trigger a sync, while two checks on the same day do not.
     */
    private <E extends ISyncEntity> void refreshIfStale(Class<E> objClass  ) throws Exception {

        // Refresh Classes (one time a day)
        Date lastRefresh =  LocalDatabaseService.getLastSuccessRefresh(objClass );
        Date today = new Date();

        // A new formatter per call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        final SimpleDateFormat dtf = new SimpleDateFormat("yyyyMMdd");

         Timber.d("AUTO-REFRESH : Check if background sync is needed for '%s' : [%s] vs [%s] ",
                 objClass.getSimpleName(),
                 dtf.format(lastRefresh),
                 dtf.format(today));

        if (!dtf.format(lastRefresh).equals(dtf.format(today)) )
        {
            Timber.d(" --  Start AUTO-REFRESH  --");

            final String typeData =  objClass.getSimpleName();
            Intent syncIntent = new Intent(getBaseContext(), SyncIntentService.class);
            // The service gets only the simple class name.
            syncIntent.putExtra(SyncIntentService.PARAM_IN_CLASSNAME, typeData);
            startService(syncIntent);
        }

    }

}
