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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What the account screens' tests share: opening a screen, taps, and waiting for the screens' cloud calls (other threads). */
public final class AccountScreens {

    private AccountScreens() {}

    /**
     * Starts the activity. AppCompat 23 wraps its resources in a TintResources built with the Resources
     * constructor that takes the JVM's system class loader; on a device that loader holds the framework, here
     * Robolectric's sandbox does, so the wrapper is given the sandbox loader (the progress dialogs' spinner is a
     * drawable named by its class).
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ReflectionHelpers.setField(activity.getResources(), "mClassLoader", AccountScreens.class.getClassLoader());
        ReflectionHelpers.setField(activity.getResources(), "mDrawableInflater", null);
        return activity;
    }

    /** Taps the view, then lets the main looper run (ButterKnife drops a tap until the previous one is done). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user as the server holds it (a login through the app's API, which leaves the app's user as it is). */
    public static Customer serverCopy(String email) throws IOException {
        return MikrocloudApiManager.getApiInterface().loginCustomer(email, CloudTestServer.PASSWORD, 60000).execute().body().getUser();
    }

    /** Runs the main looper, its clock going on too (Picasso hands its images over after a delay), until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }
}
