/*
 * Starts the fragment's download service with the "back" argument when the preference is clicked,
 * and returns true so the click counts as consumed.
 */
package unnamed;

import android.preference.Preference;

import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

public final class SettingsDownloadBackClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

	public SettingsDownloadBackClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.startServiceDownloader("back");
        return true;
    }
}
