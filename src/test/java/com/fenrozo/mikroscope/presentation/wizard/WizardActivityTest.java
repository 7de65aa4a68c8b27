/*
 * Robolectric tests of the wizard's paging. The first walks all four pages and checks, on each,
 * the pager index, the page title and that the activity is still open, then presses that page's
 * button. The second recreates the activity, as a rotation would, and checks that a press in the
 * new activity moves only the new pager.
 */
package com.fenrozo.mikroscope.presentation.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

    @Test
    public void fourStepsThenDone() {
        WizardActivity wizard = Robolectric.setupActivity(WizardActivity.class);
        ViewPager pager = (ViewPager) wizard.findViewById(R.id.viewPager);
        int[] titles = {R.string.wizard_1_title, R.string.wizard_2_title, R.string.wizard_3_title, R.string.wizard_4_title};
        for (int step = 0; step < 4; step++) {
            assertEquals(step, pager.getCurrentItem());
            assertFalse(wizard.isFinishing());
            // Finds the page by the tag that FragmentPagerAdapter gives its fragment at a
            // position, "android:switcher:<pager id>:<position>", so this lookup depends on the
            // wizard's adapter naming its pages that way.
            View page = wizard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + step).getView();
            assertEquals(wizard.getString(titles[step]), ((TextView) page.findViewById(R.id.textView2)).getText().toString());
            page.findViewById(R.id.floatingActionButton).performClick();
            // Runs whatever the click posted to the main thread, so the next round sees the page
            // change.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only after the fourth press does the activity finish.
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aWizardRecreatedOnRotationTurnsOnlyItsOwnPage() {
        ActivityController<WizardActivity> controller = Robolectric.buildActivity(WizardActivity.class).setup();
        // Kept from before the recreate: if the click still reached the first activity's pager,
        // that pager would show 1 instead of 0 below.
        ViewPager before = (ViewPager) controller.get().findViewById(R.id.viewPager);
        controller.recreate();
        WizardActivity wizard = controller.get();
        ViewPager pager = (ViewPager) wizard.findViewById(R.id.viewPager);
        wizard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView()
                .findViewById(R.id.floatingActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, before.getCurrentItem());
        controller.pause().stop().destroy();
    }
}
