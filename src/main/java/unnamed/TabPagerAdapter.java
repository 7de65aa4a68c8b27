/*
 * Pager adapter backed by a list of fragments filled through addFragment; each position maps
 * straight to a list index, so pages show in the order they were added.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

	public TabPagerAdapter(FragmentManager fragmentManager){
		super(fragmentManager);
	}
	public final CharSequence getPageTitle(int position)
	{
		// Every page reports a null title.
		return null;
	}

	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	public final int getCount() {
		return fragments.size();
	}

	/**
	 * Both lists grow together, so a title's index matches its fragment's position; add fragments
	 * before the pager reads the count.
	 */
	public final void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	private final List<Fragment> fragments = new ArrayList<>();
	private final List<String> titles = new ArrayList<>();
}
