/*
 * When the refresh preference is clicked and the cloud connection is up, wipes the local refresh,
 * team, match and figurine tables in that order. It then starts the sync service with CLASSNAME
 * set to "all".
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

import timber.log.Timber;

public final class SettingsRefreshClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

	public SettingsRefreshClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
        CloudManager cloudManager = CloudManager.getInstance();
		if (cloudManager.isConnected()) {
			// All steps share one try block. If, say, clearMatchTable throws, the figurine table
			// is left as it was, no sync service starts, and the error is only logged.
			try {
				LocalDatabaseService.clearRefreshTable();
				LocalDatabaseService.clearTeamTable();
				LocalDatabaseService.clearMatchTable();
				LocalDatabaseService.clearFigurineTable();
                Intent intent = new Intent(fragment.getActivity().getBaseContext(), SyncIntentService.class);
				intent.putExtra("CLASSNAME", "all");
				fragment.getActivity().startService(intent);
			} catch (Exception e) {
				Timber.d(e, "Error in refresh");
			}
		} else {
			Timber.d("Not connected to Parse !");
		}
		// Returns true in every outcome, including when not connected.
		return true;
	}
}
