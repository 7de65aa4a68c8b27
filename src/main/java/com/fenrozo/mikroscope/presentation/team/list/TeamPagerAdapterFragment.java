/*
 * Supplies one TeamDetailFragment page per team id string, passing each page its position and the
 * id parsed as a long. Every id must be a decimal long or parseLong throws, and a null list yields
 * no pages.
 */
package com.fenrozo.mikroscope.presentation.team.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment;

import java.util.List;

public class TeamPagerAdapterFragment extends FragmentPagerAdapter {

    final List<String> ids;

    public TeamPagerAdapterFragment(FragmentManager fm, List<String> ids) {
        super(fm);
        this.ids = ids;
    }

    @Override
    public Fragment getItem(int position) {
        return TeamDetailFragment.newInstance(position, Long.parseLong(ids.get(position)));
    }

    @Override
    public int getCount() {
        return this.ids == null ? 0 : this.ids.size();
    }
}
