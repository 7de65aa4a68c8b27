/*
 * Wraps the cloud logout call as a Callable. Whatever logoutAsync returns is dropped, and call
 * always yields null.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.preference.SettingsFragment;

import java.util.concurrent.Callable;

public final class SettingsLogoutCallable implements Callable<Object> {
	final SettingsFragment fragment;

    public SettingsLogoutCallable(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final Object call() throws Exception {
        CloudManager.getInstance().logoutAsync();
		return null;
	}
}
