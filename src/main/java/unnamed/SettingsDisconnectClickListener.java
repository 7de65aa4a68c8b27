/*
 * Hands a click on the disconnect preference to SettingsFragment.disconnect and returns true,
 * which tells the preference framework that the click was handled.
 */
package unnamed;

import android.preference.Preference;

import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

public final class SettingsDisconnectClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

    public SettingsDisconnectClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		fragment.disconnect();
		return true;
	}
}
