/*
 * Starts the tools activity under Robolectric and changes page only through the tab headers,
 * checking which position the pager shows and which fragment type sits there. JUnit makes a new
 * instance per test, so each test gets its own activity, already resumed, and close tears it down.
 */
package com.fenrozo.mikroscope.presentation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.presentation.tools.effectarea.FragmentEffectArea;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tools tabs: chrono, dice and effect areas, each tab header showing its page. */
@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    private final ActivityController<ToolsActivity> tools = Robolectric.buildActivity(ToolsActivity.class).setup();

    @After
    public void close() {
        tools.pause().stop().destroy();
    }

    @Test
    public void tabHeadersSwitchThePages() {
        ViewPager pager = ToolsActivity.getViewPager(tools.get());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.getItem(0) instanceof FragmentChrono);

        // The tabs view's first child holds one header per page, three here, and clicking a header
        // is how a user changes page.
        ViewGroup headers = (ViewGroup) ((ViewGroup) tools.get().findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(3, headers.getChildCount());
        headers.getChildAt(2).performClick();
        // The page change is queued on the main looper, so it must run before the current item is
        // read.
        ToolsTestScreens.idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.getItem(2) instanceof FragmentEffectArea);
        // This only holds if getItem hands back the very fragment the pager attached and resumed,
        // not a new one.
        assertTrue(pages.getItem(2).isResumed());
        headers.getChildAt(1).performClick();
        ToolsTestScreens.idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pages.getItem(1) instanceof FragmentDice);
    }
}
