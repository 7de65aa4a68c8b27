/*
 * Supplies one FigurineDetailFragment per id in the list it is given, passing the position and the
 * id parsed as a long; a null list gives an empty pager.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FigurinePagerAdapterFragment extends FragmentStatePagerAdapter {

    final List<String> figurineIds;

    public FigurinePagerAdapterFragment(final FragmentManager fragmentManager, final List<String> figurineIds) {
        super(fragmentManager);
        this.figurineIds = figurineIds;
    }

    @Override
    public Fragment getItem(final int position) {
        // Each id must parse as a long. For example, "40" at position 1 gives newInstance(1, 40L).
        return FigurineDetailFragment.newInstance(position, Long.parseLong(figurineIds.get(position)));
    }

    @Override
    public int getCount() {
        return figurineIds == null ? 0 : figurineIds.size();
    }
}
