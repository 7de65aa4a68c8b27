/*
 * Checks the collection screen reached from the main menu. It seeds copies for a connected user,
 * then opens the screen through the intent that the menu item starts. It then reads each
 * collection row's title, its drawn completion text and the popup that its first missing cell
 * opens. The completion text is not held in a view field, so drawnText renders the donut onto a
 * canvas and reads back what was written.
 */
package com.fenrozo.mikroscope.presentation.figurine.collection;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.connect;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.own;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Date;

/** Job 5: the main menu's collection item shows the completion of the whole set and of each collection. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void menuShowsCompletionPerCollection() throws Exception {
        connect("user-1");
        // Two copies of the same figurine still make one owned figurine, as the 1/8 below shows,
        // so figurine 1 counts once in every total.
        own(1, false, new Date(), false);
        own(1, false, new Date(), false);
        own(3, true, new Date(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_collection);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The activity is built from the intent the main activity recorded, so the test also
        // checks that the menu item passes what the screen needs.
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, open).setup().get();
        assertEquals(activity.getString(R.string.tab_collection), activity.getSupportActionBar().getTitle());

        // every figurine first, then the collections in their order
        LinearLayout items = (LinearLayout) activity.findViewById(R.id.llContainer);
        // Four rows: the "All collections" summary plus three collections. Only the first, second
        // and last titles are checked.
        assertEquals(4, items.getChildCount());
        assertEquals("All collections", text(items.getChildAt(0), R.id.tvTitle));
        assertEquals("Dawn Vale", text(items.getChildAt(1), R.id.tvTitle));
        assertEquals("Frost Reach", text(items.getChildAt(3), R.id.tvTitle));

        // one physical figurine of the eight, one of Dawn Vale's three (the virtual copy does not count)
        assertEquals("12% 1/8", drawnText(items.getChildAt(0).findViewById(R.id.dpProgress)));
        View dawnVale = items.getChildAt(1);
        // Figurine 1 makes 1 of Dawn Vale's 3, which is 33.3% and is shown as 33.
        assertEquals("33% 1/3", drawnText(dawnVale.findViewById(R.id.dpProgress)));

        // the physical copies missing at the first level are named on a tap
        ViewGroup missing = (ViewGroup) ((TableLayout) dawnVale.findViewById(R.id.tlInfo)).getChildAt(0);
        assertEquals(View.GONE, missing.findViewById(R.id.llCell3).getVisibility());
        missing.findViewById(R.id.dpProgress1).performClick();
        // Runs the work the click queued on the main looper, so any popup it opens exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Aldric - Sage", text(popup, R.id.tv_popuptext));
    }

    /**
     * Draws the view onto a 100 by 100 bitmap and joins every string the canvas recorded, in
     * drawing order and with single spaces. For example, a percentage and then a count give "12%
     * 1/8". This depends on Robolectric's legacy canvas shadow, which records text calls instead
     * of rasterising them.
     */
    private static String drawnText(View donut) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        donut.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(i > 0 ? " " : "").append(shadow.getDrawnTextEvent(i).text);
        }
        return texts.toString();
    }
}
