/*
 * Sets up a logged-in user with a stored place through the app's own CloudManager, then checks the
 * profile screen. The screen must show the name, the email and a formatted location, send the
 * app's current language to the server, and save the contact switch. Confirming a password reset
 * must reach the server. Logging out must finish the screen, show a toast and disconnect. Server
 * state is read back with serverCopy and polled with waitUntil, because the screen's calls run on
 * other threads.
 */
package com.fenrozo.mikroscope.presentation.user.detail;

import static com.fenrozo.mikroscope.presentation.user.AccountScreens.open;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.serverCopy;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.tap;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;

import com.fenrozo.dto.core.PathLatLng;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.domain.AppContext;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import cloudserver.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 22 (and 21 from the profile): the profile shows the user, saves its choices on the server, resets the password, logs out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private String email;

    /** A user who never chose a language, with a place. */
    @Before
    public void logIn() throws Exception {
        CloudTestServer.start();
        email = CloudTestServer.newEmail("dora");
        CloudManager cloud = CloudManager.getInstance();
        // The username is the part of the email before '@', which the name check below relies on.
        cloud.signupAsync(email.substring(0, email.indexOf('@')), email, CloudTestServer.PASSWORD, "");
        // Signup, login and location are all made before any screen opens.
        cloud.loginAsync(email, CloudTestServer.PASSWORD);
        cloud.updateLocationAsync(new PathLatLng(45.76, 4.83), "FR", "France", "Lyon", "1 place Bellecour");
        PreferencesManager.getInstance().setLastLoginUsed(email);
    }

    @Test
    public void profileShowsTheUserSavesItsChoicesAndLogsOut() throws Exception {
        UserInfoActivity info = open(UserInfoActivity.class, null);
        assertEquals(email.substring(0, email.indexOf('@')), info.mName.getText().toString());
        assertEquals(email, info.mEmail.getText().toString());
        // The location is shown as "address line, city (country)".
        assertEquals("1 place Bellecour, Lyon (France)", info.mLocation.getText().toString());
        // The avatar image loads asynchronously, so the test waits for it.
        waitUntil(() -> info.mAvatar.getDrawable() != null);
        // The user never chose a language, so opening the profile is expected to save the app's
        // current one on the server.
        waitUntil(() -> AppContext.CURRENT_LANGAGE.equals(serverCopy(email).getLang()));

        SwitchCompat canBeContacted = (SwitchCompat) info.findViewById(R.id.chkCanBeContacted);
        // The switch starts on for this new user.
        assertTrue(canBeContacted.isChecked());
        tap(canBeContacted);
        // One tap turns it off, and the server copy must follow.
        waitUntil(() -> !serverCopy(email).getCanBeContacted());

        tap(info.mResetButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast confirms that the reset was sent.
        waitUntil(() -> info.getString(R.string.reset_password_mail2).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CloudServer.resets.contains(email));

        // Logout comes last because it disconnects the user the earlier steps need.
        tap(info.mLogoutButton);
        waitUntil(info::isFinishing);
        assertEquals(info.getString(R.string.user_logged_out), ShadowToast.getTextOfLatestToast());
        assertFalse(CloudManager.getInstance().isConnected());
    }
}
