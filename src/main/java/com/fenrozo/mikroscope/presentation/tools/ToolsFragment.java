/*
 * Builds the tools screen: a pager with the chrono, dice and effect-area pages and a tab strip
 * linked to it, with one icon per tab. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.fenrozo.mikroscope.presentation.tools;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.presentation.tools.effectarea.FragmentEffectArea;

import unnamed.TabPagerAdapter;
import unnamed.ToolsPageChangeListener;

public class ToolsFragment extends Fragment  {

    /**
     * Icons by tab position, one per page, in the same order as the addFragment calls below.
     */
    private int[] tabIcons = {
       R.drawable.tab_chrono,
       R.drawable.tab_dice,
       R.drawable.tab_effectarea
    };

    @Bind(R.id.tabs) TabLayout mTabLayout;
    @Bind(R.id.viewpager) ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tool, container, false);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, rootView);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(FragmentChrono.newInstance(), getString(R.string.tab_chrono));
        adapter.addFragment(FragmentDice.newInstance(), getString(R.string.tab_dices));
        adapter.addFragment(FragmentEffectArea.newInstance(), getString(R.string.tab_effectareas));
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new ToolsPageChangeListener(this));

        // setupWithViewPager builds the tabs from the adapter's pages, so it must run after
        // setAdapter. The icons can only be set once the tabs exist.
        mTabLayout.setupWithViewPager(mViewPager);

        // Positions 0 to 2 rely on exactly three pages added above; adding or removing a page
        // means editing these lines and tabIcons.
        mTabLayout.getTabAt(0).setIcon(tabIcons[0]);
        mTabLayout.getTabAt(1).setIcon(tabIcons[1]);
        mTabLayout.getTabAt(2).setIcon(tabIcons[2]);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view hierarchy is gone, so the fragment holds no dead
        // views.
        ButterKnife.unbind(this);
    }
}
