/*
 * Seeds four copies for a connected user and opens the export screen through the drawer. It then
 * sets a start date with the date picker and reads the text handed to the share chooser. The date
 * field shows only after the spinner selects the new-copies entry, so the steps must run in this
 * order. The idle helper drains the main looper after each action whose effect is posted.
 */
package com.fenrozo.mikroscope.presentation.figurine.export;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.connect;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.own;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Spinner;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.service.date.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the drawer's export item shares the physical copies bought since a chosen date. */
@RunWith(RobolectricTestRunner.class)
public class FigurineExportFragmentTest {

    @Test
    public void drawerItemSharesTheCopiesBoughtSinceADate() throws Exception {
        connect("user-1");
        // Only the two copies of figurine 4 are bought on or after 1 January 2016 and passed
        // false. Figurine 1's copy is older and figurine 3's is passed true, so neither of those
        // is exported.
        own(1, false, DateHelper.createDate(2015, 5, 1), false);
        own(4, false, DateHelper.createDate(2016, 2, 1), false);
        own(4, false, DateHelper.createDate(2016, 3, 1), false);
        own(3, true, DateHelper.createDate(2016, 2, 1), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.title_drawer_share, 0);
        // The drawer action swaps the content fragment; idling lets that finish before the
        // fragment is looked up.
        idle();
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();

        // the date shows only for the new copies
        assertEquals(View.GONE, screen.findViewById(R.id.txt_exp_date).getVisibility());
        ((Spinner) screen.findViewById(R.id.cbo_export_select)).setSelection(2);
        // Selection 2 is the new-copies entry, so its listener must run before the date field is
        // checked.
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_exp_date).getVisibility());
        screen.findViewById(R.id.txt_exp_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 is January, the same date the checks below
        // expect.
        picker.updateDate(2016, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DateHelper.dateToString_DD_MMM_YYYY(DateHelper.createDate(2016, 0, 1)), text(screen, R.id.txt_exp_date));

        screen.findViewById(R.id.btn_export).performClick();
        idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("New figurines !", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The two copies of figurine 4 give "2 figurines" both for the whole message and for its
        // collection, and "[2]" on the figurine's line.
        assertEquals("New figurines from 1 January 2016 : 2 figurines\n"
                + "➤ Ember Coast : 2 figurines \n"
                + " ○ Cobalt Warden  [2] \n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void idle() {
        // Runs everything queued on the main looper that is due now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
