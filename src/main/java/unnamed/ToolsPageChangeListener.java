/*
 * Tells other components which tool page is showing. When the pager selects a page, it posts a
 * FragmentAttachedEvent on the app bus carrying that tool's drawer title id. Scroll and
 * scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.ToolsFragment;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;

public final class ToolsPageChangeListener implements ViewPager.OnPageChangeListener {
	public ToolsPageChangeListener(ToolsFragment fragment){
		super();
		this.fragment = fragment;
	}
	public final void onPageScrollStateChanged(int state) {
	}
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	public final void onPageSelected(int position) {
		// Pages 0, 1 and 2 map to the chrono, dice and effect title ids; any other position posts
		// nothing.
		switch(position)
		{
		case 0:
			BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_chrono));
			break;
			
		case 1:
			BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_dice));
			break;
		case 2:
			BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_effect));
			break;
		
		}

	}
	private final ToolsFragment fragment;
}
