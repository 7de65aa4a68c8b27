/*
 * Opens the log list screen from a settings preference click. The intent is built with the
 * application context of the fragment's activity and started through the fragment, and the click
 * is reported as handled.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.fenrozo.mikroscope.presentation.logs.LogListActivity;
import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

public final class SettingsLogListClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

    public SettingsLogListClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(fragment.getActivity().getApplicationContext(), LogListActivity.class);
		fragment.startActivity(intent);
		return true;
	}
}
