/*
 * Tints the status bar to match the wizard page the user lands on; scroll state and scroll offset
 * events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrozo.mikroscope.presentation.wizard.WizardActivity;

public final class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    final WizardActivity activity;

    public WizardPageChangeListener(WizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        // The position indexes the activity's FragParam list, so it must be in range. Selecting
        // page 2 uses the third entry's ColorSecondaryResource, which is resolved to a color
        // before it is applied.
        int color = this.activity.getResources().getColor(((WizardActivity.FragParam) WizardActivity.getFragParams(this.activity).get(position)).ColorSecondaryResource);
        this.activity.setStatusBarColor(color);
    }
}
