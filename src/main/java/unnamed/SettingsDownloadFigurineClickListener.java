/*
 * Starts the fragment's download service with the "figurine" argument when the preference is
 * clicked, and returns true so the click counts as consumed.
 */
package unnamed;

import android.preference.Preference;

import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

public final class SettingsDownloadFigurineClickListener implements Preference.OnPreferenceClickListener {
	final SettingsFragment fragment;

	public SettingsDownloadFigurineClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.startServiceDownloader("figurine");
        return true;
    }
}
