/*
 * Starts MainActivity against the SharedPreferences file apprater, whose remind_at value is the
 * time after which the prompt is due. It checks whether a dialog shows, what each button does, and
 * what each button leaves in preferences. startWhenDue sets remind_at to 1 ms so the next start
 * finds the prompt overdue.
 */
package com.fenrozo.mikroscope.presentation.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenrozo.mikroscope.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rating prompt that MainActivity calls at each start. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private MainActivity activity;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** Starts the app and returns the prompt it shows, if any. */
    private AlertDialog start() {
        // Reset so that getLatestAlertDialog returns only a dialog from this start, not one from
        // an earlier start in the same test.
        ShadowAlertDialog.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The activity is stopped but not destroyed, so the tests can still read its started
        // intents through the shadow.
        controller.pause().stop();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog startWhenDue() {
        prefs().edit().putLong("remind_at", 1).commit();
        AlertDialog prompt = start();
        assertNotNull(prompt);
        return prompt;
    }

    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // The click's handlers may post work, so the looper is idled before checking that the
        // dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void firstStartOnlySchedulesThePrompt() {
        assertNull(start());
        // A first start shows nothing and only moves remind_at into the future.
        assertTrue(prefs().getLong("remind_at", 0) > System.currentTimeMillis());
    }

    @Test
    public void rateOpensTheStorePageAndStopsThePrompt() {
        press(startWhenDue(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // After rating, the prompt stays away even when remind_at is made overdue again, so rating
        // records the stop apart from remind_at.
        prefs().edit().putLong("remind_at", 1).commit();
        assertNull(start());
    }

    @Test
    public void laterPutsThePromptOff() {
        press(startWhenDue(), DialogInterface.BUTTON_NEUTRAL);
        // Later moves remind_at into the future, so an immediate restart shows nothing.
        assertTrue(prefs().getLong("remind_at", 0) > System.currentTimeMillis());
        assertNull(start());
    }
}
