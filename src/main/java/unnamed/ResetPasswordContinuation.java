/*
 * UI step after the password reset request. It logs whether the task was cancelled, faulted or
 * fine, then shows the reset mail toast.
 */
package unnamed;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.R;

import timber.log.Timber;

final class ResetPasswordContinuation implements Continuation {
    final ResetPasswordDialogListener parent;

    ResetPasswordContinuation(ResetPasswordDialogListener listener) {
        this.parent = listener;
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
        // The toast appears for every outcome, including a failed or cancelled request, so it does
        // not confirm that a mail was sent.
        Toast.makeText(this.parent.activity.getBaseContext(), R.string.reset_password_mail2, Toast.LENGTH_LONG).show();
        return null;
    }
}
