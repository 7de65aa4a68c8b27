/*
 * Handles the outcome of a logout task. A failed task is only logged with its error, while a
 * successful one shows a long "Disconnected..." toast and posts two bus events.
 */
package unnamed;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.RefreshFragmentEvent;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;

import timber.log.Timber;

public final class SettingsLogoutContinuation implements Continuation<Object, Object> {
	final SettingsFragment fragment;

    public SettingsLogoutContinuation(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final Object then(Task<Object> task) throws Exception {
		if (task.isFaulted()) {
			Timber.d(task.getError(), "error logout");
		} else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), "Disconnected...", Toast.LENGTH_LONG).show();
			// The refresh event names the settings home fragment by its string resource id, and it
			// is posted before UserChangedEvent.
			BusProvider.getInstance().post(new RefreshFragmentEvent(R.string.internalname_settings_home_fragment));
			BusProvider.getInstance().post(new UserChangedEvent());
		}
		// Returns null in both branches, so any continuation chained after this one receives no
		// value.
		return null;
	}
}
