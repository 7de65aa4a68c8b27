package unnamed;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Starts the location chain of UserLocationActivity. It shows the point before its address is
 * known.
 */
public final class LocationLookupCallable implements Callable {
    final UserLocationActivity activity;
    final PathLatLng location;

    public LocationLookupCallable(UserLocationActivity activity, PathLatLng location) {
        this.activity = activity;
        this.location = location;
    }
    @Override
    public final Object call() throws Exception {
        Timber.d("1. call");
        // An empty address is shown first. DisplayLocationContinuation replaces it with the
        // looked-up one.
        UserLocationActivity.showLocation(activity, location, new CountryCityAddress());
        return null;
    }
}
