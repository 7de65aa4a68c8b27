/*
 * Reaches the tool screens the way a user does and keeps Robolectric's paused main looper moving
 * while they load. open taps a drawer entry and returns the fragment in the content frame. idle
 * runs queued work, and idleUntil polls for results that worker threads post back.
 * listsAllAndSearchNarrows and filter build on these to check a list and its search.
 */
package com.fenrozo.mikroscope.presentation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;
import android.widget.Filterable;
import android.widget.ListView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Test helper: the tools as a user reaches them, from the drawer of the started app. */
public final class ToolsTestScreens {

    /**
     * Only static helpers, so no instances.
     */
    private ToolsTestScreens() {}

    /** Taps the drawer item and returns the screen it put in the content frame. */
    public static Fragment open(MainActivity activity, int drawerItemId) {
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.navigation_view);
        // Runs the drawer menu's handler for the item as a tap would; the screen swap it starts
        // completes only once the looper runs.
        drawer.getMenu().performIdentifierAction(drawerItemId, 0);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    public static void idle() {
        // Runs the tasks waiting on the main looper, which Robolectric otherwise leaves queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or 10 s have passed (worker threads post to it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Idling once before the first check lets results that were already posted count. On
        // timeout it returns without failing, so callers assert the condition themselves
        // afterwards.
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * A list screen from the drawer shows every shipped row; its search for the last row's label leaves
     * fewer rows, each a match. Returns the list as the search left it.
     */
    @SuppressWarnings("unchecked")
    public static <T> ListView listsAllAndSearchNarrows(MainActivity activity, int drawerItemId, int listId, List<T> all,
            BiConsumer<Fragment, String> search, Function<T, String> label, BiPredicate<String, String> matches)
            throws InterruptedException {
        Fragment screen = open(activity, drawerItemId);
        ListView list = (ListView) screen.getView().findViewById(listId);
        // With a single row no search could leave fewer rows, so at least two are needed. The last
        // row's label becomes the query.
        assertTrue(all.size() > 1);
        assertEquals(all.size(), list.getCount());
        String query = label.apply(all.get(all.size() - 1));
        search.accept(screen, query);
        // Android's Filter works on a worker thread and publishes on the main looper, hence the
        // polling.
        idleUntil(() -> list.getCount() < all.size());
        assertTrue(list.getCount() >= 1 && list.getCount() < all.size());
        for (int i = 0; i < list.getCount(); i++) {
            String shown = label.apply((T) list.getItemAtPosition(i));
            assertTrue(shown + " for " + query, matches.test(shown, query));
        }
        return list;
    }

    /** Runs the adapter's search and returns how many rows it leaves. */
    public static int filter(BaseAdapter adapter, String query) throws InterruptedException {
        // -1 means the listener has not run yet. The listener's count only signals completion, and
        // the result is read back from the adapter.
        int[] done = {-1};
        ((Filterable) adapter).getFilter().filter(query, count -> done[0] = count);
        idleUntil(() -> done[0] >= 0);
        return adapter.getCount();
    }
}
