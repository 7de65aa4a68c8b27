/*
 * Launches the login screen for a result when the login preference is clicked, so the fragment's
 * result callback receives request code 55 when that screen finishes. The click is reported as
 * handled.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

public final class SettingsLoginClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

    public SettingsLoginClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(fragment.getActivity().getApplicationContext(), LoginActivity.class);
		fragment.startActivityForResult(intent, 55);
		return true;
	}
}
