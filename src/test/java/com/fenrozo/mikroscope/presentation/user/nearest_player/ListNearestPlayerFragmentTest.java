/*
 * Opens the nearest players screen through the drawer menu of MainActivity and checks its list
 * against users placed on the test server. Three users are created and placed. The last one stays
 * logged in and is the viewer, so the list should hold the other two ordered by their distance
 * from it. Without a logged-in user, the screen must stop refreshing, show a snackbar message and
 * leave the list empty.
 */
package com.fenrozo.mikroscope.presentation.user.nearest_player;

import static com.fenrozo.mikroscope.presentation.user.AccountScreens.open;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: the drawer's nearest players item lists the other players the server knows, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class ListNearestPlayerFragmentTest {

    @Before
    public void startServer() throws Exception {
        // Started before every test; users placed by earlier tests stay on it.
        CloudTestServer.start();
    }

    @Test
    public void listsTheOtherPlayersNearestFirst() throws Exception {
        // far from the players of the other tests, which the server keeps too
        Customer far = placed("gus", -16.50, -151.74, "Bora Bora");
        Customer near = placed("hal", -17.55, -149.60, "Faaa");
        // Placed last, so this user is the logged-in one the distances are measured from. It is
        // about 0.02° of latitude and 0.04° of longitude from the near user, against about 1.03°
        // and 2.18° from the far one.
        placed("ida", -17.53, -149.56, "Papeete");

        ListNearestPlayerFragment list = openFromDrawer();
        // At least two, since players of earlier tests may be listed after these.
        waitUntil(() -> list.getListAdapter().getCount() >= 2);
        ListView rows = list.getListView();
        // Row 0 is built through the adapter so its title and city fields can be read.
        View first = list.getListAdapter().getView(0, null, rows);
        assertEquals(near.getUsername(), ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Faaa", ((TextView) first.findViewById(R.id.item_city)).getText().toString());
        assertEquals(far.getUsername(), ((Customer) list.getListAdapter().getItem(1)).getUsername());
        // The refresh indicator must be off once the list has arrived.
        assertFalse(list.mSwipe.isRefreshing());
    }

    @Test
    public void withoutAccountItSaysSo() throws Exception {
        // No user is logged in by this test.
        ListNearestPlayerFragment list = openFromDrawer();
        // The snackbar's text view exists only while the snackbar is shown, so its presence is
        // awaited together with the end of refreshing.
        waitUntil(() -> !list.mSwipe.isRefreshing() && list.getView().findViewById(R.id.snackbar_text) != null);
        assertEquals("No internet connection!", ((TextView) list.getView().findViewById(R.id.snackbar_text)).getText().toString());
        assertTrue(list.getListAdapter().isEmpty());
    }

    /** Taps the drawer item; the screen marks it as the current one. */
    private static ListNearestPlayerFragment openFromDrawer() {
        MainActivity main = open(MainActivity.class, null);
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // Runs the menu item's action as a drawer tap would. Running the looper afterwards lets
        // the fragment change be applied before the checks.
        drawer.performIdentifierAction(R.id.title_drawer_nearest, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.findItem(R.id.title_drawer_nearest).isChecked());
        // The screen is read from the content container the drawer item fills.
        return (ListNearestPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** A new user (logged in afterwards) at that place. */
    private static Customer placed(String name, double lat, double lng, String city) throws Exception {
        Customer user = CloudTestServer.logInNewUser(name);
        // The update goes to the connected user, which is the one just created, so each place
        // lands on its own user.
        CloudManager.getInstance().updateLocationAsync(new PathLatLng(lat, lng), "FR", "France", city, "");
        return user;
    }
}
