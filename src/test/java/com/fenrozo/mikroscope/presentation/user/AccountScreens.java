/*
 * Helpers shared by the account screens' tests, all run on the test thread. open builds an
 * activity through its whole start-up, and tap clicks a view and then runs the main looper's
 * pending tasks. serverCopy fetches a user from the test server by logging in again. waitUntil
 * polls a condition while advancing the main looper, so results posted back from cloud calls get
 * delivered between checks.
 */
package com.fenrozo.mikroscope.presentation.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.cloud.MikrocloudApiManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What the account screens' tests share: opening a screen, taps, and waiting for the screens' cloud calls (other threads). */
public final class AccountScreens {

    private AccountScreens() {}

    /** Starts the activity. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view, then lets the main looper run (ButterKnife drops a tap until the previous one is done). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user as the server holds it (a login through the app's API, which leaves the app's user as it is). */
    public static Customer serverCopy(String email) throws IOException {
        // Works only for users created with the test server's shared password. If the server
        // refuses the login, a Retrofit response's body() is null, so this throws instead of
        // returning.
        return MikrocloudApiManager.getApiInterface().loginCustomer(email, CloudTestServer.PASSWORD, 60000).execute().body().getUser();
    }

    /** Runs the main looper, its clock going on too (Picasso hands its images over after a delay), until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after about ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Advancing the looper's clock by 10 ms lets posts that are delayed, not only those
            // already due, run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            // The real sleep gives the threads doing cloud calls time to progress before the next
            // check.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        // Reached only when the deadline passes with the condition still false.
        throw new AssertionError("condition not reached");
    }
}
