/*
 * Shows the user's location on a map and lets it be changed. onCreate requests the map
 * asynchronously and builds a Google API client only if Play Services is available. onMapReady
 * stores the map, attaches a click listener and shows either the saved location, zoomed in, or a
 * default view. saveAndDisplayLocation runs a Bolts chain that alternates UI and background
 * executors. The chain looks up, displays and stores a location, then reports the result.
 * displayLocation uses the map field, so it depends on onMapReady having run.
 */
package com.fenrozo.mikroscope.presentation.user.location;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.geo.LocalisationHelper;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import timber.log.Timber;

import unnamed.DisplayLocationContinuation;
import unnamed.ExtractAddressContinuation;
import unnamed.LocationLookupCallable;
import unnamed.LocationResultContinuation;
import unnamed.MapClickListener;
import unnamed.UpdateLocationContinuation;

public class UserLocationActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    /**
     * Log tag for the connection-failure message.
     */
    private final static String TAG = UserLocationActivity.class.getSimpleName();

    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Null until onMapReady assigns it. displayLocation calls methods on it.
     */
    private GoogleMap map;

    /**
     * Stays null when Play Services was unavailable in onCreate, which is why onStart and onStop
     * check it.
     */
    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location);
        ButterKnife.bind(this);

        //Map setup
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(this);

        //Google play service api setup
        if (checkPlayServices()) {

            // Built only when the check passes. On failure the check has already shown an error
            // dialog or finished the activity.
            buildApiClient();
        }

        //Toolbar setup
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_activity_user_location));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Init components
        map = googleMap;
        map.setOnMapClickListener(new MapClickListener(this));

        // A saved location is used only when the user is connected and both coordinates are
        // nonzero. For example, latitude 0 with longitude 5 falls through to the default view.
        if(CloudManager.getInstance().isConnected()) {

            Customer loggedInUser = CloudManager.getInstance().getConnectedUser();
            PathLatLng userlocation = loggedInUser.getLocation();
            if (userlocation.getLatitude() != 0 && userlocation.getLongitude() != 0) {

                displayLocation(userlocation, loggedInUser.getCCA(), true);
                return;
            }
        }

        // Default
        Timber.d("ZoomToDefault");
        // Fallback centre when there is no usable saved location. The map is cleared, moved there
        // instantly, then animated to zoom level 8.
        LatLng located = new LatLng(48.85313899, 2.34921645);
        map.clear();
        map.moveCamera(CameraUpdateFactory.newLatLng(located));
        // Zoom in, animating the camera.
        map.animateCamera(CameraUpdateFactory.zoomTo(8));
    }


    @Override
    protected void onStart() {

        super.onStart();

        // Connecting in onStart and disconnecting in onStop pair the client's lifetime with the
        // activity's visible period.
        if (apiClient != null) apiClient.connect();
    }

    @Override
    protected void onStop() {

        super.onStop();

        if (apiClient != null) apiClient.disconnect();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs the check again so its dialog or finish applies when the user returns. The result
        // is not used here.
        checkPlayServices();
    }

    /**
     * Static entry point that shows a location and its address without changing the zoom.
     */
    public static void showLocation(UserLocationActivity activity, PathLatLng location, CountryCityAddress generic) {
        activity.displayLocation(location, generic, false);
    }

    /**
     * When connected, each onSuccessTask step runs only if the step before it succeeded: lookup on
     * the UI thread, address extraction in the background, display on the UI thread, then saving
     * in the background. continueWith always runs last on the UI thread, so
     * LocationResultContinuation sees success, failure or cancellation. When offline, the point is
     * shown with an empty address and nothing is saved.
     */
    public static void saveAndDisplayLocation(UserLocationActivity activity, PathLatLng location) {
        Timber.d("saveAndDisplayLocation : %s,%s", location.getLatitude(), location.getLongitude());

        if(CloudManager.getInstance().isConnected()) {

            Task.call(new LocationLookupCallable(activity, location), Task.UI_THREAD_EXECUTOR)
                    .onSuccessTask(new ExtractAddressContinuation(activity, location), Task.BACKGROUND_EXECUTOR)
                    .onSuccessTask(new DisplayLocationContinuation(activity, location), Task.UI_THREAD_EXECUTOR)
                    .onSuccessTask(new UpdateLocationContinuation(activity, location), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new LocationResultContinuation(activity), Task.UI_THREAD_EXECUTOR);

        } else {

            activity.displayLocation(location, new CountryCityAddress(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Registers this activity for both connection callbacks and failures, with only the Location
     * Services API added.
     */
    private synchronized void buildApiClient() {

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * Removes all previous markers, centres the camera on the point, zooms to level 12 only when
     * zoomIn is true, and adds one marker. The marker title joins the coordinates, so 45.5 and
     * -73.6 give "45.5 : -73.6". The city label shows the formatted address.
     */
    private void displayLocation(PathLatLng location, CountryCityAddress formatedAddress, boolean zoomIn) {

        Timber.d("displayLocation : %s,%s (%s)", location.getLatitude(), location.getLongitude(), zoomIn ? "zoom" : "nozoom");
        LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions marker = new MarkerOptions();
        marker.position(mLatLng);
        marker.title(mLatLng.latitude + " : " + mLatLng.longitude);

        // Init on the map side
        map.clear();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mLatLng);
        map.moveCamera(cameraUpdate);
        if(zoomIn) map.animateCamera(CameraUpdateFactory.zoomTo(12));
        map.addMarker(marker);

        // Init on the bottom side
        mCity.setText(LocalisationHelper.formatAdress(formatedAddress));
    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    /**
     * After a suspension the client simply tries to connect again.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
    }

    /**
     * Returns true only when Play Services reports SUCCESS. A user-recoverable error shows
     * Google's resolution dialog with request code 1000. Any other error shows a toast and
     * finishes the activity. Both failure cases return false.
     */
    private boolean checkPlayServices() {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1000).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }

            return false;
        }

        return true;
    }
}
