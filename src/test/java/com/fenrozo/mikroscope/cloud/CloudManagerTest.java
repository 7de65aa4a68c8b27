/*
 * Runs CloudManager and the generated API client against the in-JVM test server; every test begins
 * logged out and signs up a fresh user, so no state carries over between tests.
 */
package com.fenrozo.mikroscope.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.fenrozo.mikroscope.cloud.exception.InvalidTokenAccessException;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out through CloudManager, and the API's requests, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {

    private CloudManager cloud;

    @Before
    public void setUp() throws Exception {
        CloudTestServer.start();
        cloud = CloudManager.getInstance();
    }

    @Test
    public void logOutDropsTheTokenOnTheServer() throws Exception {
        Customer user = CloudTestServer.logInNewUser("bob");
        // The checks that follow run straight away, so they rely on logoutAsync having finished
        // when it returns.
        cloud.logoutAsync();

        assertFalse(cloud.isConnected());
        assertEquals("", PreferencesManager.getInstance().getConnectedUser());
        // the old session is refused
        cloud.setConnectedUser(user);
        try {
            cloud.updateLangAsync("de");
            fail();
        } catch (InvalidTokenAccessException expected) {
        }
    }

    @Test
    public void accessTokenRequestCanBeMade() throws Exception {
        Customer user = CloudTestServer.logInNewUser("cid");
        // No assertion: the test passes when execute returns without throwing.
        MikrocloudApiManager.getApiInterface().requestAccessToken(user.getUserId()).execute();
    }
}
