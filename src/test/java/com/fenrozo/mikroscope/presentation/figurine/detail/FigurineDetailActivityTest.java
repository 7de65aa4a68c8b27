/*
 * Walks from the list to a figurine's detail. It waits for the list to load, clicks the third row,
 * opens the detail activity from the intent that click started and reads the pager's current page.
 * On that page it checks the stats and the login button shown when nobody is connected. It also
 * checks the popups opened by a power and a summoning spell, the image requests recorded by the
 * ImageRequests rule and the viewer intent from the back image, then pages on. The page and
 * latestPopup helpers turn the pager position and the newest popup into views to assert on.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.text;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.figurine.FigurineScreens;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 2: a row of the list opens the figurine's detail, which pages on to the next figurine of the list. */
@RunWith(RobolectricTestRunner.class)
public class FigurineDetailActivityTest {

    @Rule
    public final FigurineScreens.ImageRequests images = new FigurineScreens.ImageRequests();

    @Test
    public void rowOpensStatsSpellsPowersAndImagesThenPagesOn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListFigurineFragment list = (ListFigurineFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The list fills asynchronously, so the click waits until all eight rows are there.
        waitUntil(() -> list.getListAdapter().getCount() == 8);
        ListView rows = list.getListView();
        rows.performItemClick(rows.getChildAt(2), 2, rows.getItemIdAtPosition(2));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // Row position 2 carries figurine id 3, which the detail reads from the "id" extra.
        assertEquals(3L, open.getLongExtra("id", 0));

        FigurineDetailActivity activity = Robolectric.buildActivity(FigurineDetailActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The pager opens on the same position the row had in the list.
        assertEquals(2, pager.getCurrentItem());
        View page = page(pager);
        assertEquals("Brindle", text(page, R.id.txt_label));
        assertEquals("Archer", text(page, R.id.txt_classes));
        assertEquals("Dawn Vale", text(page, R.id.txt_saison));
        assertEquals("2", text(page, R.id.txt_level));
        assertEquals("6", text(page, R.id.txt_init));
        assertEquals("7", text(page, R.id.txt_pv));
        assertEquals("6", text(page, R.id.txt_pa));
        assertEquals("4", text(page, R.id.txt_pm));
        // nobody is connected: the copies wait for a login
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_connect).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_add).getVisibility());

        // the power opens its description
        LinearLayout powers = (LinearLayout) page.findViewById(R.id.list_powers);
        assertEquals(1, powers.getChildCount());
        powers.getChildAt(0).performClick();
        assertEquals("Swift", text(latestPopup(), R.id.tv_popuptitle));

        // the summoning spell opens the summoned mob's line
        LinearLayout spells = (LinearLayout) page.findViewById(R.id.list_spells);
        assertEquals(2, spells.getChildCount());
        View summon = spells.getChildAt(1).findViewById(R.id.headerLabelSpell);
        assertEquals("Call the imps (2)", ((android.widget.TextView) summon).getText().toString());
        summon.performClick();
        assertEquals("Pebble Imp", text(latestPopup(), R.id.lay_mobpop_lbl));

        // the card (in the app's language), figurine and back are fetched; the back opens the viewer on its page
        waitUntil(() -> images.paths.contains("/images/front/en/3") && images.paths.contains("/images/figurine/3") && images.paths.contains("/images/back/3"));
        page.findViewById(R.id.img_back).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        // Three display modes go to the viewer, and it opens at index 2 of them, the back image's
        // page.
        assertArrayEquals(new int[] {0, 2, 1}, viewer.getIntArrayExtra(FullScreenImageActivity.ARG_MODES));
        assertEquals(2, viewer.getIntExtra(FullScreenImageActivity.ARG_POSITION, -1));

        // swiping on shows the next figurine of the list
        pager.setCurrentItem(3);
        // Idling lets the pager create and attach the fragment for position 3 before page reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cobalt Warden", text(page(pager), R.id.txt_label));
    }

    private static View page(ViewPager pager) {
        // For a fragment adapter, instantiateItem at the current position hands back the fragment
        // already attached there rather than a new one, so its view is the page on screen.
        return ((FigurineDetailFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static View latestPopup() {
        // The main looper is drained first, so any popup the click queued is already showing when
        // the latest one is taken.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }
}
