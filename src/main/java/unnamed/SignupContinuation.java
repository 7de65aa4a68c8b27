/*
 * UI step after the signup task. A cancel is only logged, a failure is routed by its exception
 * class to one activity callback, and a success announces the new user on the bus. The progress
 * dialog is dismissed last in each case.
 */
package unnamed;

import android.app.ProgressDialog;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.exception.EmailAlreadyExistException;
import com.fenrozo.mikroscope.cloud.exception.ServiceUnavailableException;
import com.fenrozo.mikroscope.cloud.exception.UserAlreadyExistException;
import com.fenrozo.mikroscope.presentation.user.connect.SignupActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;

import timber.log.Timber;

public final class SignupContinuation implements Continuation {
    final SignupActivity activity;
    final ProgressDialog dialog;

    public SignupContinuation(SignupActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isCancelled()) {
            Timber.d("TASK CANCELLED");
        } else if (task.isFaulted()) {
            Exception error = task.getError();
            Timber.d(error, "TASK ERROR signup");
            // Classes are compared exactly, so a subclass of one of these exceptions falls through
            // to onSignupFailed; a UserAlreadyExistException, for instance, calls
            // onUserAlreadyExists.
            if (error.getClass() == ServiceUnavailableException.class) {
                activity.onServiceUnavailable();
            } else if (error.getClass() == UserAlreadyExistException.class) {
                activity.onUserAlreadyExists();
            } else if (error.getClass() == EmailAlreadyExistException.class) {
                activity.onEmailAlreadyExists();
            } else {
                activity.onSignupFailed();
            }
        } else {
            Timber.d("TASK OK !!!");
            // Subscribers are told of the user change before the activity's onSignupSuccess runs.
            BusProvider.getInstance().post(new UserChangedEvent());
            activity.onSignupSuccess();
        }
        // Runs after every branch, so a cancel or a failure also closes the progress dialog.
        dialog.dismiss();
        return null;
    }
}
