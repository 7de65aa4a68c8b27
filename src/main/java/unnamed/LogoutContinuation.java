/*
 * Ends a logout on the UI side. It shows the logged-out toast, posts a UserChangedEvent so bus
 * subscribers can react, and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;

import timber.log.Timber;

public final class LogoutContinuation implements Continuation<Void, Object> {
    final UserInfoActivity activity;

    public LogoutContinuation(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object then(Task<Void> task) throws Exception {
        // A faulted logout is only logged in addition; the user still sees the logged-out message
        // and the screen closes, just as on success.
        if (task.isFaulted()) {
            Timber.d(task.getError(), "error logout");
            // The application context lets the toast outlive the activity that finish closes right
            // after.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.user_logged_out), Toast.LENGTH_LONG).show();
            BusProvider.getInstance().post(new UserChangedEvent());
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.user_logged_out), Toast.LENGTH_LONG).show();
            BusProvider.getInstance().post(new UserChangedEvent());
            this.activity.finish();
        }
        return null;
    }
}
