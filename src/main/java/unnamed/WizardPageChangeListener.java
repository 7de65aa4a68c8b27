package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrozo.mikroscope.presentation.wizard.WizardActivity;

import java.util.List;

/**
 * Tints the status bar to match the selected wizard page.
 */
public final class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    final WizardActivity activity;

    public WizardPageChangeListener(WizardActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll events are not needed, only page selection.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        List localList = WizardActivity.getFragParams(this.activity);
        // The page index must be valid in the fragment parameter list. Each page supplies its
        // secondary color resource.
        int i = this.activity.getResources().getColor(((WizardActivity.FragParam) localList.get(position)).ColorSecondaryResource);
        this.activity.setStatusBarColor(i);
    }
}
