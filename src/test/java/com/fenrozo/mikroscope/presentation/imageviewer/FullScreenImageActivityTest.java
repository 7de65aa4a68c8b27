/*
 * Opens the full-screen viewer from a picture in the figurine list and works its page. It
 * exercises the card's language spinner and the image requests it causes, a double-tap zoom, a
 * drag to the zoomed card's edge and the quit button. Image loading and the zoom animation run on
 * their own, so each step polls with waitUntil or idles the main looper before it checks the
 * result. The touch helper sends synthetic touch events straight to the image view.
 */
package com.fenrozo.mikroscope.presentation.imageviewer;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.fenrozo.dto.core.Language;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.figurine.FigurineScreens;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.control.TouchImageView;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import unnamed.TouchState;

/** Job 4: a figurine's picture in the list opens the viewer, which switches the card's language and zooms. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {

    @Rule
    public final FigurineScreens.ImageRequests images = new FigurineScreens.ImageRequests();

    @Test
    public void listPictureOpensTheCardThatSwitchesLanguageAndZooms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListFigurineFragment list = (ListFigurineFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        waitUntil(() -> list.getListAdapter().getCount() == 8);
        list.getListView().getChildAt(2).findViewById(R.id.list_team_detail_item_fig).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The viewer gets the ids of all eight listed figurines, in list order.
        assertArrayEquals(new long[] {1, 2, 3, 4, 5, 6, 7, 8}, open.getLongArrayExtra(FullScreenImageActivity.ARG_IDS));

        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        // The viewer opens on index 2, the tapped row.
        assertEquals(2, pager.getCurrentItem());
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too, so the page on screen is the
            // child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }

        // Brindle's card exists in six languages: it opens in the app's language, then in French
        Spinner languages = (Spinner) page.findViewById(R.id.languageSelect);
        assertEquals(View.VISIBLE, languages.getVisibility());
        assertEquals(6, languages.getCount());
        // The card opens in the app's language, "en"; selecting index 0 then loads the French
        // card.
        assertEquals("en", ((Language) languages.getSelectedItem()).getCode());
        waitUntil(() -> images.paths.contains("/images/front/en/3"));
        languages.setSelection(0);
        waitUntil(() -> images.paths.contains("/images/front/fr/3"));

        // a double tap zooms in; a drag then moves the zoomed card up to its edge only
        TouchImageView image = (TouchImageView) page.findViewById(R.id.ivImage);
        // The zoom and scroll checks need both a loaded picture and a measured view.
        waitUntil(() -> image.getDrawable() != null && TouchImageView.getViewWidth(image) > 0);
        // Before zooming, the card fits the view and cannot scroll.
        assertFalse(image.canScrollHorizontally(1));
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // Two taps 150 ms apart, each 50 ms long, make one double tap.
        long t = SystemClock.uptimeMillis();
        touch(image, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(image, t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(image, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
        touch(image, t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
        // Polls the zoom animation. Each round advances the main looper's clock by 20 ms and
        // sleeps 5 ms of real time, until the state is NONE or 200 rounds, 4 seconds of looper
        // time, have passed.
        for (int i = 0; i < 200 && TouchImageView.getState(image) != TouchState.NONE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // The double tap zooms to the maximum, after which the card can scroll both ways.
        assertEquals(TouchImageView.getMaxZoom(image), TouchImageView.getCurrentZoom(image), 0.001f);
        assertTrue(image.canScrollHorizontally(-1) && image.canScrollHorizontally(1));
        t = SystemClock.uptimeMillis();
        touch(image, t, t, MotionEvent.ACTION_DOWN, x, y);
        // A 5000 px drag to the right goes far past the card's edge. The card stops at its left
        // edge, so afterwards it can scroll only to the right.
        touch(image, t, t + 10, MotionEvent.ACTION_MOVE, x + 5000, y);
        touch(image, t, t + 20, MotionEvent.ACTION_UP, x + 5000, y);
        assertFalse(image.canScrollHorizontally(-1));
        assertTrue(image.canScrollHorizontally(1));

        page.findViewById(R.id.fullscreen_quit).performClick();
        // The quit button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    private static void touch(View view, long downTime, long eventTime, int action, float x, float y) {
        // The metastate is 0, so no modifier keys are held.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returned to the pool after dispatch; the event is not used again.
        event.recycle();
    }
}
