package unnamed;

import android.support.v4.view.ViewPager;

import com.fenrozo.mikroscope.presentation.wizard.WizardActivity;

import java.util.List;

/**
 * Tints the status bar to match the selected wizard page.
 */
public final class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    final WizardActivity activity;

    public WizardPageChangeListener(WizardActivity paramWizardActivity) {
        this.activity = paramWizardActivity;
    }

    /**
     * Scroll events are not needed, only page selection.
     */
    @Override
    public final void onPageScrollStateChanged(int paramInt) {}

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}

    @Override
    public final void onPageSelected(int paramInt) {
        List localList = WizardActivity.getFragParams(this.activity);
        // The page index must be valid in the fragment parameter list. Each page supplies its
        // secondary color resource.
        int i = this.activity.getResources().getColor(((WizardActivity.FragParam) localList.get(paramInt)).ColorSecondaryResource);
        this.activity.setStatusBarColor(i);
    }
}
