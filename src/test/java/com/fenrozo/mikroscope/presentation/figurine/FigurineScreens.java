/*
 * Helpers that the figurine screens' tests call statically. connect and own prepare a connected
 * user's stored copies, and waitUntil polls the main looper while background work finishes.
 * restartAfterKill rebuilds an activity from parcelled state, and text reads a TextView.
 * ImageRequests is a JUnit rule applied per test; all its instances share one local HTTP server,
 * and it swaps the image address system property in before each test and back out after.
 */
package com.fenrozo.mikroscope.presentation.figurine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Figurine;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** What the figurine screens' tests share: a connected user's copies and waiting for the screens' background work. */
public final class FigurineScreens {

    private FigurineScreens() {}

    /** Points the app's image address at a local server that notes the paths asked for (and has no image), for one test. */
    public static final class ImageRequests extends ExternalResource {
        /**
         * Static, so the server starts once and every test using the rule reuses it. No shown code
         * ever stops it.
         */
        private static HttpServer server;
        /**
         * Synchronized because the server's handler threads add paths while the test thread reads
         * them.
         */
        public final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        private String address;

        @Override
        protected void before() throws Exception {
            if (server == null) {
                // Port 0 picks a free port on the loopback address, and a backlog of 0 leaves the
                // system default.
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.start();
            }
            // A context for "/" is created for each test and removed in after, because creating it
            // twice on the same server would throw.
            server.createContext("/", exchange -> {
                paths.add(exchange.getRequestURI().getPath());
                // A 404 with length -1 sends no body, so every image load fails after its path is
                // recorded.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            });
            // setProperty returns the previous value. It is kept so that after can restore it, or
            // clear the property when there was none.
            address = System.setProperty("mikroscope.images.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/images/");
        }

        @Override
        protected void after() {
            server.removeContext("/");
            if (address == null) System.clearProperty("mikroscope.images.url");
            else System.setProperty("mikroscope.images.url", address);
        }
    }

    public static void connect(String userId) {
        Customer user = new Customer();
        user.setUserId(userId);
        // The connected user carries only the given id.
        CloudManager.getInstance().setConnectedUser(user);
    }

    /**
     * Stores one copy through LocalDatabaseService and returns it, so tests can read back what was
     * stored.
     */
    public static Figurine own(long figurineId, boolean virtual, Date date, boolean codeUsed) throws Exception {
        Figurine copy = new Figurine();
        copy.setFigurineId(figurineId);
        copy.setIsVirtual(virtual);
        copy.setDate(date);
        copy.setIsCodeUsed(codeUsed);
        LocalDatabaseService.addFigurineDetail(copy);
        return copy;
    }

    /** Runs the main looper until the condition holds; filters, syncs and image loads finish on other threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of idling and checking, with 10 ms sleeps between them, give background
        // threads about two seconds before the test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** The activity as the system rebuilds it after killing the process: a new one from the old one's parcelled state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> restartAfterKill(ActivityController<T> controller) {
        Bundle state = new Bundle();
        // Pauses the old activity, saves its state into the bundle, then stops it.
        controller.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        // Writing the bundle to a parcel and reading it back from position 0 forces every saved
        // value through parcelling, as a killed process would. Values that cannot be parcelled
        // fail here.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the bundle rebuild the app's own Parcelable types.
        Bundle restored = parcel.readBundle(FigurineScreens.class.getClassLoader());
        parcel.recycle();
        T old = controller.get();
        // Sets up a new activity of the same class and intent, with the restored bundle as its
        // saved state.
        return Robolectric.buildActivity((Class<T>) old.getClass(), old.getIntent()).setup(restored);
    }

    public static String text(View parent, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if no such view exists.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
