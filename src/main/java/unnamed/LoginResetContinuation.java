/*
 * Runs on the UI thread after the reset request and logs whether it was cancelled, failed or
 * succeeded.
 */
package unnamed;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.R;

import timber.log.Timber;

final class LoginResetContinuation implements Continuation {
    LoginResetContinuation (LoginResetClickListener loginResetClickListener) {
        this.parent = loginResetClickListener;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isCancelled()) {
            Timber.d("TASK CANCELLED");
        } else if (task.isFaulted()) {
            Timber.d(task.getError(), "TASK ERROR login");
        } else {
            Timber.d("TASK OK !!!");
        }
        // Shown after every outcome, so the user sees the same reset_password_mail2 message even
        // when the task failed or was cancelled.
        Toast.makeText(this.parent.activity.getBaseContext(), R.string.reset_password_mail2, Toast.LENGTH_LONG).show();
        return null;
    }

    final LoginResetClickListener parent;
}
