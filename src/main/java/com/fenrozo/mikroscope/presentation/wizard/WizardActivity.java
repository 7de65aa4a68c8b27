/*
 * Runs a four-step introduction wizard in a view pager. onCreate builds one parameter set per
 * step, turns each into a step fragment and hands the fragments to the pager, with a circle
 * indicator tracking the current page. Steps move forward through NextEvent on the event bus, for
 * which the activity is registered from onCreate to onDestroy. A forward step from the last page
 * finishes the activity, and Back moves one page back until the first page.
 */
package com.fenrozo.mikroscope.presentation.wizard;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.WindowManager;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.NextEvent;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.WizardPageChangeListener;

public class WizardActivity extends ActionBarActivity {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private CirclePageIndicator pageIndicator;

    /**
     * Order here is page order; the first entry also gives the initial status bar color.
     */
    private ArrayList<FragParam>  fragParams = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_wizard);

        BusProvider.getInstance().register(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.wizard_indicator);

        fragParams.add(new FragParam(this, getString(R.string.wizard_1_title),
                "wizard_main_1.png",
                R.color.primary_cyan,
                R.color.primary_cyan_dark,
                R.drawable.common_wizard_arrow_right));

        fragParams.add(new FragParam(this, getString(R.string.wizard_2_title),
                "wizard_main_2.png",
                R.color.primary_red,
                R.color.primary_red_dark,
                R.drawable.common_wizard_arrow_right));

        fragParams.add(new FragParam(this, getString(R.string.wizard_3_title),
                "wizard_main_3.png",
                R.color.primary_light_green,
                R.color.primary_light_green_dark,
                R.drawable.common_wizard_arrow_right));


        // The last step gets the finish image instead of the arrow, matching nextButtonPressed
        // finishing the activity on the last page.
        fragParams.add(new FragParam(this, getString(R.string.wizard_4_title),
                "wizard_main_4.png",
                R.color.primary_amber,
                R.color.primary_amber_dark,
                R.drawable.common_wizard_finish));


        List<Fragment> fragments = new ArrayList<>();

        for (FragParam wsp : fragParams) {
            fragments.add(WizardStepFragment.newInstance(wsp));
        }

        pagerAdapter = new PagerWizardAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        pageIndicator.setPageColor(getResources().getColor(R.color.gray_background));
        // FragParam holds color resource ids, so getColor turns the first step's dark shade into a
        // color value before it is applied.
        setStatusBarColor(getResources().getColor(fragParams.get(0).ColorSecondaryResource));
        pageIndicator.setViewPager(viewPager);

        // The listener goes through the indicator, which is already the pager's listener after
        // setViewPager and passes page changes on; setting one on the pager directly would replace
        // the indicator's.
        pageIndicator.setOnPageChangeListener(new WizardPageChangeListener(this));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a finished or recreated wizard gets no more
        // NextEvent.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Gives outside code the step list; the raw ArrayList type means callers must cast its items
     * to FragParam.
     */
    public static ArrayList getFragParams(WizardActivity activity) {
        return activity.fragParams;

    }

    @Override
    public void onBackPressed() {
        //Si la página es la inicial dejar que el botón back funcione
        if (viewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }


    @Subscribe
    public void nextButtonPressed(NextEvent event) {

        // With four pages count is 4: from page 2 the pager moves to page 3, and from page 3 the
        // activity finishes.
        int count = pagerAdapter.getCount();
        int current = this.viewPager.getCurrentItem();

        if (current < (count - 1)) {
            this.viewPager.setCurrentItem(current + 1);
        } else {
            finish();
        }
    }

    public void setStatusBarColor(int color) {
        // These window calls only exist from Lollipop on, so older devices keep their bar colors;
        // newer ones get the color on both the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
            getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * Holds one step's title, asset image file name and resource ids for its two colors and button
     * image; WizardStepFragment.newInstance copies all of these into fragment arguments.
     */
    public static class FragParam {
        public String Title;
        public String ImageName;

        public int ColorPrimaryResource;
        public int ColorSecondaryResource;

        public int ButtonResource;

        /**
         * Not copied into the step fragment's arguments by newInstance.
         */
        final WizardActivity activity;


        public FragParam(WizardActivity activity, String title, String img, int colorPrimary, int colorSecondary, int buttonImg) {
            this.activity = activity;
            this.Title = title;
            this.ImageName = img;
            this.ColorPrimaryResource = colorPrimary;
            this.ColorSecondaryResource = colorSecondary;
            this.ButtonResource = buttonImg;
        }

    }




}
