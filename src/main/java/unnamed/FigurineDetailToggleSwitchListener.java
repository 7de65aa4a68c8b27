/*
 * Adjusts the figurine detail dialog when its toggle switch moves. Position 0 shows the code
 * checkbox, and also shows the create-virtual switch when the figurine's id is null. Any other
 * position unchecks and hides the checkbox and hides the switch.
 */
package unnamed;

import android.view.View;

import com.fenrozo.androidtoggleswitch.widgets.ToggleSwitch.OnToggleSwitchChangeListener;
import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;

public final class FigurineDetailToggleSwitchListener extends OnToggleSwitchChangeListener {

	public FigurineDetailToggleSwitchListener(FigurineDetailDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onToggleSwitchChangeListener(int position) {
        if (position == 0) {
            dialog.mChkCode.setVisibility(View.VISIBLE);

            // The create-virtual switch is shown only for a figurine whose id is null; otherwise
            // its visibility is left as it was.
            if (FigurineDetailDialog.getFigurine(dialog).getId() == null) {
                dialog.mSwitchCreateVirtual.setVisibility(View.VISIBLE);
            }

        } else {
            // Unchecking before hiding stops the hidden checkbox from keeping a checked state.
            dialog.mChkCode.setChecked(false);
            dialog.mChkCode.setVisibility(View.GONE);

            dialog.mSwitchCreateVirtual.setVisibility(View.GONE);
        }
	}

	final FigurineDetailDialog dialog;
}
