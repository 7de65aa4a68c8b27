/*
 * Background step that starts the cloud logout and returns null. Whatever logoutAsync returns is
 * dropped, so this callable's task finishes as soon as the call returns.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import java.util.concurrent.Callable;

public final class LogoutCallable implements Callable {
    final UserInfoActivity activity;

    public LogoutCallable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws Exception {
        CloudManager.getInstance().logoutAsync();
        return null;
    }
}
