package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Follows DisplayLocationContinuation in the location chain. It saves the looked-up address with
 * the point.
 */
public final class UpdateLocationContinuation implements Continuation {
    final UserLocationActivity activity;
    final PathLatLng location;

    public UpdateLocationContinuation(UserLocationActivity activity, PathLatLng location) {
        this.activity = activity;
        this.location = location;
    }
    @Override
    public final Object then(Task task) throws Exception {
        Timber.d("4. then updateLocationAsync");
        // The previous step must yield a CountryCityAddress, since its fields are read below.
        CountryCityAddress address = (CountryCityAddress) task.getResult();
        // Order is code, country, city, address. It must match updateLocationAsync's parameters.
        // Returns the update task so LocationResultContinuation runs after it.
        return CloudManager.getInstance().updateLocationAsync(location, address.CountryCode, address.Country, address.City, address.Address);
    }
}
