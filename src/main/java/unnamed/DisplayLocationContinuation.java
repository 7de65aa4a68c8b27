package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Follows the address lookup in the location chain. It shows the point with its resolved
 * address.
 */
public final class DisplayLocationContinuation implements Continuation {
    final UserLocationActivity activity;
    final PathLatLng location;

    public DisplayLocationContinuation(UserLocationActivity activity, PathLatLng location) {
        this.activity = activity;
        this.location = location;
    }
    @Override
    public final Object then(Task task) throws Exception {
        Timber.d("3. then displayLocation");
        // The previous step must yield a CountryCityAddress.
        UserLocationActivity.showLocation(activity, location, (CountryCityAddress) task.getResult());
        // Passes the incoming task on unchanged, so UpdateLocationContinuation reads the same
        // address.
        return task;
    }
}
