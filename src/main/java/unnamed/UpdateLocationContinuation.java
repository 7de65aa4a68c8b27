package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;

import timber.log.Timber;

/**
 * Step 4 of the location chain. It saves the looked-up address with the point.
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
        Object localObject1 = task.getResult();
        Object localObject2 = localObject1;
        CloudManager localcloudManager = CloudManager.getInstance();
        PathLatLng localPathLatLng = this.location;
        String str1 = ((CountryCityAddress) localObject2).CountryCode;
        String str2 = ((CountryCityAddress) localObject2).Country;
        String str3 = ((CountryCityAddress) localObject2).City;
        String str4 = ((CountryCityAddress) localObject2).Address;
        // Order is code, country, city, address. It must match updateLocationAsync's parameters.
        Task localTask = localcloudManager.updateLocationAsync(localPathLatLng, str1, str2, str3, str4);
        // Returns the update task so step 5 runs after it.
        return localTask;
    }
}
