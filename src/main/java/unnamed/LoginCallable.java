/*
 * Runs the login in a background task. It keeps the activity and the typed email and password, and
 * returns getResult of the task that loginAsync gives, so a continuation sees that value.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

import java.util.concurrent.Callable;

public final class LoginCallable implements Callable {
    final LoginActivity activity;
    final String email;
    final String password;

    public LoginCallable(LoginActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Object call() throws Exception {
        return CloudManager.getInstance().loginAsync(this.email, this.password).getResult();
    }
}
