package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.connect.SignupActivity;

import java.util.concurrent.Callable;

/**
 * Background signup step holding the three form values as entered and the app language.
 */
public final class SignupCallable implements Callable {
    final SignupActivity activity;
    final String username;
    final String email;
    final String password;
    final String language;

    public SignupCallable(SignupActivity activity, String username, String email, String password, String language) {
        this.activity = activity;
        this.username = username;
        this.email = email;
        this.password = password;
        this.language = language;
    }
    /**
     * Yields the cloud signup task itself, not its result.
     */
    @Override
    public final Object call() throws Exception {
        // Argument order is username, email, password, language. It must match signupAsync's
        // parameters.
        return CloudManager.getInstance().signupAsync(this.username, this.email, this.password, this.language);
    }
}
