/*
 * Drives the login and signup screens against the test server through their fields and buttons. A
 * signup opened from the login screen reports back through a result that the test delivers itself.
 * The login screen must then fill in the address and show a welcome dialog. Logging in must record
 * the user and the last login used, and start SyncIntentService for "all". The refusal test checks
 * the field errors and toasts for empty input, a taken email, a taken name differing only in case,
 * and a wrong password. The last test checks that a reset request reaches the server.
 */
package com.fenrozo.mikroscope.presentation.user.connect;

import static com.fenrozo.mikroscope.presentation.user.AccountScreens.open;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.tap;
import static com.fenrozo.mikroscope.presentation.user.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import cloudserver.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 19 to 21: sign up from the login screen, log in, reset the password; the messages of each refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh login screen for each test, opened after the server starts.
     */
    private LoginActivity login;

    @Before
    public void openLoginScreen() throws Exception {
        CloudTestServer.start();
        login = open(LoginActivity.class, null);
    }

    @Test
    public void signUpThenLogIn() throws Exception {
        String email = CloudTestServer.newEmail("ann");
        tap(login.mSignupLink);
        // The signup is started for a result; the intent is kept to deliver that result back.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignupActivity.class.getName(), request.intent.getComponent().getClassName());

        SignupActivity signup = open(SignupActivity.class, request.intent);
        signUp(signup, "Annie", email, "pass1");
        // Signup talks to the server off the main thread; the screen finishing marks its success.
        waitUntil(signup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());

        // back on the login screen: the new address is filled in and welcomed
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Checked right after the result with no waiting, so the field must be filled while the
        // result is handled.
        assertEquals(email, login.mEmailText.getText().toString());
        AlertDialog welcome = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) welcome.findViewById(android.R.id.message)).getText().toString().endsWith(email));
        // Closes the welcome dialog before the login button is used.
        welcome.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        login.mPasswordText.setText("pass1");
        tap(login.mLoginButton);
        // The screen finishes only once the server has accepted the login.
        waitUntil(login::isFinishing);
        assertEquals("Annie", CloudManager.getInstance().getConnectedUser().getUsername());
        assertEquals(email, PreferencesManager.getInstance().getLastLoginUsed());
        // The sync start is read from the login activity's own record of started services.
        Intent sync = shadowOf(login).getNextStartedService();
        assertEquals(SyncIntentService.class.getName(), sync.getComponent().getClassName());
        assertEquals("all", sync.getStringExtra("CLASSNAME"));
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        String email = CloudTestServer.newEmail("bob");
        // A first account, whose email and name the later attempts reuse.
        SignupActivity signup = open(SignupActivity.class, null);
        signUp(signup, "Bobby", email, "pass1");
        // Waiting for it ensures the account exists on the server before the conflicting signups.
        waitUntil(signup::isFinishing);

        // empty fields: each field says what it wants
        SignupActivity again = open(SignupActivity.class, null);
        // With all three fields empty the refusal comes at once, so the toast and errors are
        // checked without waiting.
        signUp(again, "", "", "");
        assertEquals(again.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(again.getString(R.string.username_validation_error), again.mNameText.getError().toString());
        assertEquals(again.getString(R.string.email_validation_error), again.mEmailText.getError().toString());
        assertEquals(again.getString(R.string.password_validation_error), again.mPasswordText.getError().toString());

        // a taken email, then a taken name
        signUp(again, "Other", email, "pass1");
        // Waits for the button to be enabled again, which the test takes as the refused signup
        // having been handled.
        waitUntil(() -> again.mSignupButton.isEnabled());
        assertEquals(again.getString(R.string.signup_dialog_error), again.mEmailText.getError().toString());
        // Only the field at fault carries the error.
        assertNull(again.mNameText.getError());
        // A new email with the first account's name in another case must still be refused on the
        // name.
        signUp(again, "bobby", CloudTestServer.newEmail("bob"), "pass1");
        waitUntil(() -> again.mSignupButton.isEnabled());
        assertEquals(again.getString(R.string.signup_dialog_error), again.mNameText.getError().toString());
        // A refused signup leaves the screen open for another try.
        assertFalse(again.isFinishing());

        // on the login screen: empty fields, then a wrong password
        login.mEmailText.setText("");
        // The password field was never filled in this test, so both fields report their errors.
        tap(login.mLoginButton);
        assertEquals(login.getString(R.string.email_validation_error), login.mEmailText.getError().toString());
        assertEquals(login.getString(R.string.password_validation_error), login.mPasswordText.getError().toString());
        // Cleared because the empty-field attempt may already have shown the same text. The toast
        // checked below can then only come from the wrong-password attempt.
        ShadowToast.reset();
        login.mEmailText.setText(email);
        login.mPasswordText.setText("wrong");
        tap(login.mLoginButton);
        waitUntil(() -> login.mLoginButton.isEnabled());
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // A refused login leaves nobody connected.
        assertFalse(CloudManager.getInstance().isConnected());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordSendsTheResetAndSaysSo() throws Exception {
        String email = CloudTestServer.logInNewUser("carl").getEmail();
        // The email field is not filled in this test, so the reset is expected to use the last
        // login used.
        PreferencesManager.getInstance().setLastLoginUsed(email);
        tap(login.mForgetLink);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> login.getString(R.string.reset_password_mail2).equals(ShadowToast.getTextOfLatestToast()));
        // The address must appear in the server's record of reset requests.
        assertTrue(CloudServer.resets.contains(email));
    }

    /**
     * Fills all three fields, even with empty text, then taps. The tap runs the looper, so
     * refusals made on the main thread are visible right away.
     */
    private static void signUp(SignupActivity signup, String name, String email, String password) {
        signup.mNameText.setText(name);
        signup.mEmailText.setText(email);
        signup.mPasswordText.setText(password);
        tap(signup.mSignupButton);
    }
}
