/*
 * Click hook that moves the wizard forward through the static WizardStepFragment.postNextEvent,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.wizard.WizardStepFragment;

public final class WizardStepClickListener implements View.OnClickListener {
    final WizardStepFragment fragment;

    public WizardStepClickListener(WizardStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WizardStepFragment.postNextEvent();
    }
}
