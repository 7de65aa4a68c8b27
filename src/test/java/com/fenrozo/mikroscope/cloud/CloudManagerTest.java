package com.fenrozo.mikroscope.cloud;

import static com.fenrozo.mikroscope.cloud.CloudTestServer.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.cloud.exception.EmailAlreadyExistException;
import com.fenrozo.mikroscope.cloud.exception.InvalidTokenAccessException;
import com.fenrozo.mikroscope.cloud.exception.StandardApiException;
import com.fenrozo.mikroscope.cloud.exception.UserAlreadyExistException;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The account jobs through CloudManager against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {

    private CloudManager cloud;

    @Before
    public void setUp() throws Exception {
        CloudTestServer.start();
        cloud = CloudManager.getInstance();
    }

    private static Customer storedUser() {
        return Customer.fromJson(PreferencesManager.getInstance().getConnectedUser());
    }

    @Test
    public void signUpThenLogInKeepsUserAndTokenInPreferences() throws Exception {
        String email = CloudTestServer.newEmail("ann");
        cloud.signupAsync(email.substring(0, email.indexOf('@')), email, PASSWORD, "fr");
        Customer user = cloud.loginAsync(email, PASSWORD).getResult();

        assertTrue(cloud.isConnected());
        assertEquals(email, storedUser().getEmail());
        assertEquals("fr", storedUser().getLang());
        assertEquals(user.getUserId(), storedUser().getUserId());
        assertFalse(storedUser().getToken().isEmpty());
    }

    @Test
    public void logOutDropsTheTokenOnTheServer() throws Exception {
        Customer user = CloudTestServer.logInNewUser("bob");
        cloud.logoutAsync();

        assertFalse(cloud.isConnected());
        assertEquals("", PreferencesManager.getInstance().getConnectedUser());
        // the old session is refused, as an expired one is
        cloud.setConnectedUser(user);
        try {
            cloud.updateLangAsync("de");
            fail();
        } catch (InvalidTokenAccessException expected) {
        }
    }

    @Test
    public void resetAsksTheServerForAKnownAddressOnly() throws Exception {
        Customer user = CloudTestServer.logInNewUser("cid");
        cloud.logoutAsync();

        cloud.resetAsync(user.getEmail());
        try {
            cloud.resetAsync("nobody@test.org");
            fail();
        } catch (StandardApiException expected) {
        }
    }

    @Test
    public void profileUpdatesAreKeptOnTheServerAndInPreferences() throws Exception {
        Customer user = CloudTestServer.logInNewUser("dee");
        cloud.updateLocationAsync(new PathLatLng(45.76, 4.83), "FR", "France", "Lyon", "1 place Bellecour");
        cloud.getConnectedUser().setAvatarId("12");
        cloud.updateAvatarAsync(12L);
        cloud.updateCanBeContactedAsync(false);
        cloud.updateLangAsync("de");
        assertEquals("de", storedUser().getLang());

        Customer fresh = cloud.loginAsync(user.getEmail(), PASSWORD).getResult();
        assertEquals(45.76, fresh.getLocation().getLatitude(), 1e-9);
        assertEquals(4.83, fresh.getLocation().getLongitude(), 1e-9);
        assertEquals("FR", fresh.getCountrycode());
        assertEquals("Lyon", fresh.getCity());
        assertEquals("12", fresh.getAvatarId());
        assertFalse(fresh.getCanBeContacted());
        assertEquals("de", fresh.getLang());
    }

    @Test
    public void nearestPlayersAreContactablePlayersNearestFirst() throws Exception {
        Customer far = CloudTestServer.logInNewUser("far");
        cloud.updateLocationAsync(new PathLatLng(48.85, 2.35), "FR", "France", "Paris", "");
        Customer hidden = CloudTestServer.logInNewUser("hid");
        cloud.updateLocationAsync(new PathLatLng(45.75, 4.84), "FR", "France", "Lyon", "");
        cloud.updateCanBeContactedAsync(false);
        Customer near = CloudTestServer.logInNewUser("near");
        cloud.updateLocationAsync(new PathLatLng(45.78, 4.87), "FR", "France", "Villeurbanne", "");
        Customer me = CloudTestServer.logInNewUser("me");
        cloud.updateLocationAsync(new PathLatLng(45.76, 4.83), "FR", "France", "Lyon", "");

        List<String> names = new ArrayList<>();
        for (Customer c : cloud.getCustomerNearestAsync(30L, 0L).getResult()) names.add(c.getUsername());
        assertTrue(names.indexOf(near.getUsername()) >= 0);
        assertTrue(names.indexOf(near.getUsername()) < names.indexOf(far.getUsername()));
        assertFalse(names.contains(hidden.getUsername()));
        assertFalse(names.contains(me.getUsername()));
    }

    @Test
    public void wrongPasswordAndTakenNamesGiveTheExceptionsTheScreensCheck() throws Exception {
        Customer user = CloudTestServer.logInNewUser("eve");
        cloud.logoutAsync();

        try {
            cloud.loginAsync(user.getEmail(), "wrong");
            fail();
        } catch (StandardApiException expected) {
            assertFalse(cloud.isConnected());
        }
        try {
            cloud.signupAsync("someone-new", user.getEmail(), PASSWORD, "en");
            fail();
        } catch (EmailAlreadyExistException expected) {
        }
        try {
            cloud.signupAsync(user.getUsername(), CloudTestServer.newEmail("other"), PASSWORD, "en");
            fail();
        } catch (UserAlreadyExistException expected) {
        }
    }
}
