package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.wizard.WizardStepFragment;

/**
 * Button that advances the wizard.
 */
public final class WizardStepClickListener implements View.OnClickListener {
    final WizardStepFragment fragment;

    public WizardStepClickListener(WizardStepFragment paramWizardStepFragment) {
        this.fragment = paramWizardStepFragment;
    }

    /**
     * Posts the next-step event. The fragment itself is not consulted.
     */
    @Override
    public final void onClick(View paramView) {
        WizardStepFragment.postNextEvent();
    }
}
