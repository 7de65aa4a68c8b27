/*
 * Covers the figurine list shown first in the main activity. It checks owned copy counts per row,
 * filtering by class through the filter dialog and resetting that filter. It also checks
 * pull-to-refresh both without a user and with a cloud account, and the filter dialog surviving a
 * process kill. The controller is built before each test but only set up in show, so a test can
 * connect a user or seed copies before the activity starts. The list field is read again whenever
 * the activity is rebuilt, and FigurineFilterDialogPage wraps the dialog's root view so tests
 * click and pick by view id.
 */
package com.fenrozo.mikroscope.presentation.figurine.list;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.connect;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.own;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.restartAfterKill;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.text;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.control.MultiSpinner;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

/** Job 1: the drawer's first screen lists the figurines with the user's copies and filters them through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class ListFigurineFragmentTest {

    private ActivityController<MainActivity> controller;
    private ListFigurineFragment list;

    @Before
    public void start() {
        // Built without lifecycle calls; show runs setup after the test has prepared its data.
        controller = Robolectric.buildActivity(MainActivity.class);
    }

    @After
    public void stop() {
        // Takes the activity through its teardown after every test.
        controller.pause().stop().destroy();
    }

    private void show() throws Exception {
        controller.setup();
        list = (ListFigurineFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The adapter fills asynchronously, so show polls until at least one row is there.
        waitUntil(() -> list.getListAdapter().getCount() > 0);
    }

    @Test
    public void listsOwnedCountsAndFiltersByClassThenResets() throws Exception {
        connect("user-1");
        own(1, false, new Date(), false);
        own(1, false, new Date(), false);
        own(1, true, new Date(), false);
        show();

        // mobs are hidden by default: 8 of the 10 figurines, with the copies counted per row
        assertEquals(8, list.getListAdapter().getCount());
        View first = list.getListView().getChildAt(0);
        assertEquals("Aldric - Knight", text(first, R.id.text_figurine_label));
        // For figurine 1, two copies passed false and one passed true show as 2 real and 1 virtual
        // on its row.
        assertEquals("2", text(first, R.id.adapter_figurine_txt_real));
        assertEquals("1", text(first, R.id.adapter_figurine_txt_virtual));
        assertEquals("0", text(list.getListView().getChildAt(1), R.id.adapter_figurine_txt_real));
        // The button's tint with no filter, kept to check that reset restores it.
        int disabled = list.mBtnFiltre.getBackgroundTintList().getDefaultColor();

        // the filter button opens the dialog; choose the Mage class and apply
        FigurineFilterDialogPage dialog = openFilter();
        dialog.choose(R.id.multi_classes, "Mage");
        dialog.click(R.id.btn_filter);
        // Mage leaves two figurines, and the list reloads asynchronously, so the count is polled.
        waitUntil(() -> list.getListAdapter().getCount() == 2);
        assertEquals("Aldric - Sage", text(list.getListView().getChildAt(0), R.id.text_figurine_label));
        assertEquals(list.getResources().getColor(R.color.filter_enabled), list.mBtnFiltre.getBackgroundTintList().getDefaultColor());

        // the dialog opens again on the current filter; reset brings every figurine back
        dialog = openFilter();
        // The dialog opens with the applied class still selected.
        assertEquals("Mage", ((MultiSpinner) dialog.view(R.id.multi_classes)).getSelectedItem());
        dialog.click(R.id.btn_reset_filter);
        waitUntil(() -> list.getListAdapter().getCount() == 8);
        assertEquals(disabled, list.mBtnFiltre.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void pullToRefreshWithoutUserOffersTheLogin() throws Exception {
        show();
        // Nobody is connected in this test, so the sync attempt ends with a snackbar offering the
        // login.
        ListFigurineFragment.synchronize(list);
        // The spinner stopping marks the end of the attempt; only then are the snackbar views
        // read.
        waitUntil(() -> !list.mSwipe.isRefreshing());

        assertEquals(list.getString(R.string.error_not_connected), text(list.mCoordinator, android.support.design.R.id.snackbar_text));
        assertEquals(list.getString(R.string.error_action_login), text(list.mCoordinator, android.support.design.R.id.snackbar_action));
        list.mCoordinator.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshBringsBackTheCopiesKeptInTheCloud() throws Exception {
        CloudTestServer.start();
        // A new account is signed in against the test server; the copy seeded below belongs to it.
        CloudTestServer.logInNewUser("collector");
        own(1, false, new Date(), false);
        show();
        // the first pull sends the copy; then this device loses its local store
        ListFigurineFragment.synchronize(list);
        waitUntil(() -> !list.mSwipe.isRefreshing());
        // Emptying both tables leaves the device with no copy stored locally.
        LocalDatabaseService.clearFigurineTable();
        LocalDatabaseService.clearRefreshTable();
        // Pausing and resuming reloads the list from the emptied store, so the row shows 0 before
        // the second pull.
        controller.pause().resume();
        waitUntil(() -> "0".equals(text(list.getListView().getChildAt(0), R.id.adapter_figurine_txt_real)));

        ListFigurineFragment.synchronize(list);
        // The second pull fetches the copy back from the server, and the row counts 1 again.
        waitUntil(() -> "1".equals(text(list.getListView().getChildAt(0), R.id.adapter_figurine_txt_real)));
    }

    @Test
    public void theFilterDialogComesBackAfterTheProcessIsKilled() throws Exception {
        show();
        openFilter();
        // The fragment from before the kill belongs to the dead activity, so list is read again
        // from the new controller.
        controller = restartAfterKill(controller);
        list = (ListFigurineFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The restored dialog is found by its tag, without opening it again.
        FigurineFilterDialogPage dialog = filterDialog();
        dialog.choose(R.id.multi_classes, "Mage");
        dialog.click(R.id.btn_filter);
        waitUntil(() -> list.getListAdapter().getCount() == 2);
    }

    private FigurineFilterDialogPage openFilter() {
        list.mBtnFiltre.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return filterDialog();
    }

    private FigurineFilterDialogPage filterDialog() {
        // The dialog fragment is looked up by this tag on the activity's fragment manager, and its
        // view becomes the page's root.
        return new FigurineFilterDialogPage(controller.get().getSupportFragmentManager().findFragmentByTag("FragmentProgrammePickerDialog").getView());
    }

    /** The filter dialog's views, as the user works them. */
    static final class FigurineFilterDialogPage {
        private final View root;

        FigurineFilterDialogPage(View root) {
            this.root = root;
        }

        View view(int id) {
            return root.findViewById(id);
        }

        void click(int id) {
            view(id).performClick();
            // Drains the main looper, so the filtering or closing the click queued has run.
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Ticks one item of a multiple-choice spinner and closes its list with OK. */
        void choose(int spinnerId, String label) {
            view(spinnerId).performClick();
            // The click opens the spinner's choices as an alert dialog with a list.
            AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ListView items = choice.getListView();
            for (int i = 0; i < items.getCount(); i++) {
                // Every item with a matching label is clicked; a label with no match ticks
                // nothing.
                if (label.equals(items.getItemAtPosition(i).toString())) items.performItemClick(null, i, i);
            }
            // OK closes the choice list and applies the ticked items to the spinner.
            choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
