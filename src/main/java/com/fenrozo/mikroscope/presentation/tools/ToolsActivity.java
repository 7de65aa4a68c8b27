/*
 * Shows ToolsFragment as the content of this activity and, once the fragment's views exist, gives
 * each of the first three tab headers its own click listener that receives this activity. Those
 * listeners reach the fragment's view pager through the static getViewPager, so tab clicks and
 * page selection meet in one place.
 */
package com.fenrozo.mikroscope.presentation.tools;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.ViewGroup;

import unnamed.SelectFirstToolTabListener;
import unnamed.SelectSecondToolTabListener;
import unnamed.SelectThirdToolTabListener;

/**
 * Hosts the ToolsFragment (chrono, dice, effect areas); each tab header selects its page.
 */
public class ToolsActivity extends ActionBarActivity {

    private ToolsFragment toolsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment, so it is looked up first;
        // a new one is added only when none exists.
        toolsFragment = (ToolsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (toolsFragment == null) {
            toolsFragment = new ToolsFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, toolsFragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists from here on; its tab strip holds one header per page.
        ViewGroup tabStrip = (ViewGroup) toolsFragment.mTabLayout.getChildAt(0);
        // The strip must hold at least three headers: getChildAt returns null past the last child.
        tabStrip.getChildAt(0).setOnClickListener(new SelectFirstToolTabListener(this));
        tabStrip.getChildAt(1).setOnClickListener(new SelectSecondToolTabListener(this));
        tabStrip.getChildAt(2).setOnClickListener(new SelectThirdToolTabListener(this));
    }

    /**
     * Valid only after onCreate has set toolsFragment and after the fragment's view, which holds
     * the pager, exists.
     */
    public static ViewPager getViewPager(ToolsActivity activity) {
        return activity.toolsFragment.mViewPager;
    }
}
