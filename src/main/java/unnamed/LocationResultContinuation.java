package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Last step, numbered 5, of the location chain. It only logs the outcome.
 */
public final class LocationResultContinuation implements Continuation<Customer, Object> {
    final UserLocationActivity activity;

    public LocationResultContinuation(UserLocationActivity paramUserLocationActivity) {
        this.activity = paramUserLocationActivity;
    }
    @Override
    public final Object then(Task<Customer> paramTask) throws Exception {
        Timber.d("5. then continueWith");
        if (paramTask.isFaulted()) {
            Timber.e(paramTask.getError(), "Error continue with");
        } else if (paramTask.isCompleted()) {
            Timber.d("Success");
        }
        return null;
    }
}
