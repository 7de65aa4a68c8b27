/*
 * Replaces Geocoder with a shadow that returns a list set by the test. It then follows the
 * profile's edit-location button into UserLocationActivity. A tap is sent to the map's centre as a
 * raw down and up pair. The activity must look up that point, save it on the server with the
 * geocoded city and country, and show the formatted address. The profile is then given a cancelled
 * result by hand and must show the new address as well.
 */
package com.fenrozo.mikroscope.presentation.user.location;

import static com.fenrozo.mikroscope.presentation.user.AccountScreens.open;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.serverCopy;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.tap;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Job 24: from the profile, a tap on the map is looked up, shown and saved as the user's location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserLocationActivityTest.GeocoderWithAnswer.class)
public class UserLocationActivityTest {

    /** Robolectric's Geocoder answers per instance; the app makes a new one for each lookup, so the answer is shared here. */
    @Implements(Geocoder.class)
    public static class GeocoderWithAnswer {
        /**
         * Static, so every Geocoder instance returns the same answer. It also lasts across tests,
         * so each use clears and refills it first.
         */
        static final List<Address> ANSWER = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns at most maxResults entries in a new list, so callers cannot alter ANSWER.
            // With one stored address, maxResults 1 returns that address and maxResults 0 returns
            // an empty list.
            return new ArrayList<>(ANSWER.subList(0, Math.min(maxResults, ANSWER.size())));
        }
    }

    @Test
    public void tappedPlaceIsSavedWithItsAddress() throws Exception {
        CloudTestServer.start();
        Customer me = CloudTestServer.logInNewUser("finn");
        Address address = new Address(Locale.FRANCE);
        address.setAddressLine(0, "1 rue de Rivoli");
        address.setLocality("Paris");
        address.setCountryName("France");
        address.setCountryCode("FR");
        // Cleared first because the static list would keep entries from an earlier run.
        GeocoderWithAnswer.ANSWER.clear();
        GeocoderWithAnswer.ANSWER.add(address);
        UserInfoActivity info = open(UserInfoActivity.class, null);
        tap(info.findViewById(R.id.btn_edit_location));
        // The request intent is kept to return a result to the profile later.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        UserLocationActivity location = open(UserLocationActivity.class, request.intent);

        // the map opens on its default place (no location yet): a tap at its centre picks that place
        View map = location.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The map has no size until layout has run; with width 0 the tap would land at 0,0 rather
        // than at the centre.
        waitUntil(() -> map.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, not a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        // The city can only come from the geocoded answer, so its arrival on the server marks the
        // save.
        waitUntil(() -> "Paris".equals(serverCopy(me.getEmail()).getCity()));
        Customer saved = serverCopy(me.getEmail());
        // The shadow's answer carries no coordinates, so these come from the tapped point,
        // compared within 0.001.
        assertEquals(48.853, saved.getLocation().getLatitude(), 0.001);
        assertEquals(2.349, saved.getLocation().getLongitude(), 0.001);
        assertEquals("FR", saved.getCountrycode());
        // The screen uses the same "address line, city (country)" format as the profile.
        assertEquals("1 rue de Rivoli, Paris (France)", location.mCity.getText().toString());

        location.finish();
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Checked at once after a cancelled result with no data, so the profile must pick up the
        // new place while handling that result.
        assertEquals("1 rue de Rivoli, Paris (France)", ((TextView) info.findViewById(R.id.location)).getText().toString());
    }
}
