/*
 * Hands a view pager the fragments of a fixed list: page n is the list's element n and the page
 * count is the list's size, so the list sets both order and length.
 */
package com.fenrozo.mikroscope.presentation.wizard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerWizardAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages;

    public PagerWizardAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

}
