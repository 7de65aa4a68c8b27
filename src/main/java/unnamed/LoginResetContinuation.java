package unnamed;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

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
        // The same long Toast appears whether the task was cancelled, faulted or succeeded; the
        // outcome is only logged. This must run on the UI thread.
        Toast.makeText(this.parent.activity.getBaseContext(), 2131230961, 1).show();
        return null;
    }

    final LoginResetClickListener parent;
}
