/*
 * Drives one figurine's copies through the detail page for a connected user. It adds a copy from
 * the page's button, then edits and deletes it from its row's popup menu. It also lists a copy
 * stored in another language and brings the edit dialog back after the process is killed.
 * openBrindle and show keep the activity and page fields pointing at figurine 3's page, and every
 * helper reads through them, so show must run again whenever the activity is rebuilt. Each change
 * is checked both in LocalDatabaseService and by the start of a sync service for the "Figurine"
 * class.
 */
package com.fenrozo.mikroscope.presentation.figurine.edit;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.connect;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.own;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.restartAfterKill;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Job 3: a connected user adds a copy from the detail's button, then edits and deletes it from its row's menu. */
@RunWith(RobolectricTestRunner.class)
public class FigurineDetailDialogTest {

    /**
     * Set by show and replaced after a restart; dialog reads the fragment manager through it.
     */
    private FigurineDetailActivity activity;
    /**
     * The view of figurine 3's page; table and rowMenu find their rows inside it.
     */
    private View page;

    @Test
    public void addEditAndDeleteACopy() throws Exception {
        connect("user-1");
        openBrindle();
        assertEquals(View.GONE, page.findViewById(R.id.btn_connect).getVisibility());

        // add: a physical copy whose code is used also adds its virtual copy
        page.findViewById(R.id.btn_add).performClick();
        View dialog = dialog();
        assertEquals(activity.getString(R.string.lblFigurineAdd), text(dialog, R.id.txt_action));
        // The virtual-copy option stays disabled until the code box is ticked.
        assertFalse(dialog.findViewById(R.id.createVirtual).isEnabled());
        ((EditText) dialog.findViewById(R.id.txt_price)).setText("12.5");
        ((CheckBox) dialog.findViewById(R.id.chk_code)).setChecked(true);
        assertTrue(dialog.findViewById(R.id.createVirtual).isEnabled());
        click(dialog, R.id.btn_ok);

        // Figurine 3 now has one physical and one virtual copy. Their order is not relied on, so
        // the physical one is picked by its virtual flag.
        List<Figurine> copies = LocalDatabaseService.getFigurineDetail(Long.valueOf(3));
        assertEquals(2, copies.size());
        Figurine physical = copies.get(0).getIsVirtual() ? copies.get(1) : copies.get(0);
        assertEquals(12.5, physical.getPrice(), 0);
        assertTrue(physical.getIsCodeUsed());
        assertEquals("en", physical.getLang());
        assertEquals("user-1", physical.getUserId());
        // The check takes the next started service from the queue, so add, edit and delete each
        // need their own check, in that order.
        assertSyncStarted();
        // One table row per copy, the virtual one included.
        assertEquals(2, table().getChildCount());

        // edit from the row's menu, whose first item now reads "Edit"
        ListView menu = rowMenu(physical);
        assertEquals("Edit", menu.getItemAtPosition(0).toString());
        // Position 0 is the edit entry. The list's item click is fired directly, with no row view,
        // since none is needed.
        menu.performItemClick(null, 0, 0);
        dialog = dialog();
        assertEquals(activity.getString(R.string.lblFigurineEdit), text(dialog, R.id.txt_action));
        assertEquals("12.5", text(dialog, R.id.txt_price));
        ((EditText) dialog.findViewById(R.id.txt_note)).setText("signed");
        click(dialog, R.id.btn_ok);
        assertEquals("signed", LocalDatabaseService.getFigurineDetail((long) physical.getId()).getNote());
        assertSyncStarted();

        // delete from the same menu
        rowMenu(physical).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LocalDatabaseService.getFigurineDetail(Long.valueOf(3)).size());
        // Deletion marks the copy rather than removing it. The per-figurine list drops to 1, while
        // the copy is still found by its id with isDeleted set.
        assertTrue(LocalDatabaseService.getFigurineDetail((long) physical.getId()).getIsDeleted());
        assertSyncStarted();
        assertEquals(1, table().getChildCount());
    }

    @Test
    public void aCopyInALanguageWithoutAFlagIsListed() throws Exception {
        connect("user-1");
        Figurine synced = new Figurine();
        synced.setFigurineId(3);
        synced.setLang("nl");
        // Stored straight in the local database with only a figurine id and the language "nl".
        LocalDatabaseService.addFigurineDetail(synced);
        openBrindle();
        // The copy still gets a row, even though its language has no flag.
        assertEquals(1, table().getChildCount());
    }

    @Test
    public void theEditDialogComesBackAfterTheProcessIsKilled() throws Exception {
        connect("user-1");
        Figurine copy = own(3, false, new Date(), false);
        ActivityController<FigurineDetailActivity> controller = openBrindle();
        // Opens the edit dialog for the copy, so the process is killed while the dialog is
        // showing.
        rowMenu(copy).performItemClick(null, 0, 0);
        // The rebuilt activity replaces the old one, so show points activity and page at the new
        // instance before the restored dialog is looked up.
        show(restartAfterKill(controller));
        View dialog = dialog();
        assertEquals(activity.getString(R.string.lblFigurineEdit), text(dialog, R.id.txt_action));
        ((EditText) dialog.findViewById(R.id.txt_note)).setText("signed");
        click(dialog, R.id.btn_ok);
        // Saving the restored dialog updates the same copy instead of adding one, so figurine 3
        // keeps a single copy.
        assertEquals(1, LocalDatabaseService.getFigurineDetail(Long.valueOf(3)).size());
        assertEquals("signed", LocalDatabaseService.getFigurineDetail((long) copy.getId()).getNote());
    }

    private ActivityController<FigurineDetailActivity> openBrindle() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FigurineDetailActivity.class);
        // The ids go as strings, while the selected id is a long. Id "3" sits at index 2, which is
        // the index show opens.
        open.putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("1", "2", "3")));
        open.putExtra("id", 3L);
        return show(Robolectric.buildActivity(FigurineDetailActivity.class, open).setup());
    }

    private ActivityController<FigurineDetailActivity> show(ActivityController<FigurineDetailActivity> controller) {
        activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Index 2 must match the position of "3" in openBrindle's ids list.
        page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        return controller;
    }

    private TableLayout table() {
        return (TableLayout) page.findViewById(R.id.table_figurines);
    }

    private ListView rowMenu(Figurine copy) {
        // Clicks the more button of the row whose tagged copy has the given id. The boxed ids are
        // compared with equals, not by reference. If no row matches, nothing is clicked and the
        // latest popup is whichever showed before.
        for (int i = 0; i < table().getChildCount(); i++) {
            View more = table().getChildAt(i).findViewById(R.id.btnmore);
            if (((Figurine) more.getTag()).getId().equals(copy.getId())) more.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The row menu is a popup whose content view is the list of actions.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling commits the pending dialog fragment transaction, so the fragment can be found by
        // its tag.
        return activity.getSupportFragmentManager().findFragmentByTag(FigurineDetailDialog.FRAGMENT_TAG).getView();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Runs the work the click queued, such as a save or a dismissal, before the test checks
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSyncStarted() {
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service intent names SyncIntentService and passes the synced class name in the
        // "CLASSNAME" extra.
        assertEquals(SyncIntentService.class.getName(), sync.getComponent().getClassName());
        assertEquals("Figurine", sync.getStringExtra("CLASSNAME"));
    }
}
