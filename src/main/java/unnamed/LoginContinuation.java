/*
 * Finishes a login task. A cancelled task is only logged; a faulted one routes to
 * onServiceUnavailable or onLoginFailed; a successful one posts a UserChangedEvent and calls
 * onLoginSuccess. In every case the progress dialog is dismissed afterwards.
 */
package unnamed;

import android.app.ProgressDialog;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.exception.ServiceUnavailableException;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;

import timber.log.Timber;

public final class LoginContinuation implements Continuation {
    public LoginContinuation (LoginActivity loginActivity, ProgressDialog progressDialog) {
        this.activity = loginActivity;
        this.dialog = progressDialog;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isCancelled()) {
            Timber.d("TASK CANCELLED");
        } else if (task.isFaulted()) {
            Exception exception = task.getError();
            Timber.d(exception, "TASK ERROR login");
            // This is an exact class comparison, so a subclass of ServiceUnavailableException does
            // not match here and goes to onLoginFailed.
            if (exception.getClass() == ServiceUnavailableException.class) {
                this.activity.onServiceUnavailable();
            } else {
                this.activity.onLoginFailed();
            }
        } else {
            Timber.d("TASK OK !!!");
            // UserChangedEvent is posted before onLoginSuccess runs.
            BusProvider.getInstance().post(new UserChangedEvent());
            this.activity.onLoginSuccess();
        }
        this.dialog.dismiss();
        // The null result is what any continuation chained after this one receives.
        return null;
    }

    final LoginActivity activity;
    final ProgressDialog dialog;
}
