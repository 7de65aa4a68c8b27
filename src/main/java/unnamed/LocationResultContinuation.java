/*
 * Ends the location chain by inspecting the state of the update task; it returns null, so no later
 * step receives a value.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Last step of the location chain. It only logs the outcome.
 */
public final class LocationResultContinuation implements Continuation<Customer, Object> {
    final UserLocationActivity activity;

    public LocationResultContinuation(UserLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object then(Task<Customer> task) throws Exception {
        Timber.d("5. then continueWith");
        if (task.isFaulted()) {
            Timber.e(task.getError(), "Error continue with");
        } else if (task.isCompleted()) {
            Timber.d("Success");
        }
        return null;
    }
}
