/*
 * Turns a map tap into a PathLatLng built from the tap's latitude and longitude, and hands it to
 * UserLocationActivity.saveAndDisplayLocation.
 */
package unnamed;

import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.presentation.user.location.UserLocationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Valid the selected location.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    final UserLocationActivity activity;
    public MapClickListener(UserLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onMapClick(LatLng latLng) {
        // A null point is ignored, so nothing is built or saved.
        if (latLng != null) {
            UserLocationActivity.saveAndDisplayLocation(activity, new PathLatLng(latLng.latitude, latLng.longitude));
        }
    }
}
