package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.domain.geo.LocalisationHelper;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Follows LocationLookupCallable in the location chain. It starts the reverse address lookup for
 * the point.
 */
public final class ExtractAddressContinuation implements Continuation {
    final UserLocationActivity activity;
    final PathLatLng location;

    public ExtractAddressContinuation(UserLocationActivity activity, PathLatLng location) {
        this.activity = activity;
        this.location = location;
    }
    @Override
    public final Object then(Task task) throws Exception {
        Timber.d("2. then extractAddressAsync");
        // The previous result is ignored. The returned lookup task feeds
        // DisplayLocationContinuation.
        return LocalisationHelper.extractAddressAsync(this.activity.getBaseContext(),this.location);
    }
}
