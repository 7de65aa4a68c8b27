package com.fenrozo.mikroscope.cloud.service;

import android.app.IntentService;
import android.content.Intent;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.exception.SyncException;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;

import timber.log.Timber;

/**
 * IntentService handles each intent on a single worker thread, one after another, so syncs started
 * through this service never overlap.
 */
public class SyncIntentService extends IntentService {

	/**
	 * Extra key whose value is either PARAM_VALUE_SYNC_ALL or the simple class name of Figurine,
	 * Team or Match.
	 */
	public static final String PARAM_IN_CLASSNAME = "CLASSNAME";
	public static final String PARAM_VALUE_SYNC_ALL = "all";

	public SyncIntentService() {
		super("SynchronizeIntentService");
	}

	@Override
    public void onCreate() {
       super.onCreate();
    }

	@Override
	protected void onHandleIntent(Intent intent) {
		Timber.d(" --  START SYNCHRONIZATION SERVICE  -- ");

        String className = "Unknown";
		try {

		    // Gets data from the incoming Intent
		  	className = intent.getStringExtra(PARAM_IN_CLASSNAME);
		  	Timber.d(" for table : %s", className);

    		// If the extra is missing, className is null and equals throws, so the catch reports
    		// it with a null class name. "all" syncs the three tables in this order, linking
    		// matches to their teams after the team and match syncs. A failure in one skips the
    		// rest and the event.
    		if(className.equals(PARAM_VALUE_SYNC_ALL)) {

    			CloudManager.getInstance().synchronize(Figurine.class, null);
                CloudManager.getInstance().synchronize(Team.class, null);
                CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();
                CloudManager.getInstance().synchronize(Match.class, null);
                CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();

            } else if(className.equals(Figurine.class.getSimpleName())) {

                CloudManager.getInstance().synchronize(Figurine.class, null);

            } else if(className.equals(Team.class.getSimpleName())) {

			    // Runs both before and after the synchronize call, unlike in the "all" branch.
			    CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();
                CloudManager.getInstance().synchronize(Team.class, null);
                CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();

            } else if(className.equals(Match.class.getSimpleName())) {

                CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();
                CloudManager.getInstance().synchronize(Match.class, null);
                CloudManager.getInstance().getLocalDatabaseManager().setMissingMatchTeamId();
    		} else {
    			// unknown table: nothing synchronized, no event sent
    			return;
    		}

            // send event on bus
            Timber.d("Sync completed, send Event on bus");
			// Reached only when every synchronize call returned without throwing. Failures are
			// sent to analytics only, never to the bus.
			BusProvider.getInstance().post(new SyncServiceCompletedEvent(className));

            AnalyticsHelper.synchronizationService(className);

		} catch (Exception ex) {

			Timber.d(ex, "error in sync service");

            if ((ex instanceof SyncException)) {
                AnalyticsHelper.synchronizationService(className, ex.getMessage() + " : " + ((SyncException) ex).getInnerException().getMessage());
            } else {
                AnalyticsHelper.synchronizationService(className, ex.getMessage());
            }
		}
	}
}
