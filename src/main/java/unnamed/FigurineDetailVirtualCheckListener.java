/*
 * Makes the create-virtual switch follow the checkbox: checked enables it, unchecked disables it.
 * This happens only while the figurine's id is null; otherwise the switch's enabled state is left
 * unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;

public final class FigurineDetailVirtualCheckListener implements CompoundButton.OnCheckedChangeListener {

	public FigurineDetailVirtualCheckListener(FigurineDetailDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(
		CompoundButton compoundButton,
		boolean isChecked
	) {
        if (FigurineDetailDialog.getFigurine(dialog).getId() == null) {
            dialog.mSwitchCreateVirtual.setEnabled(isChecked);
        }
	}

	final FigurineDetailDialog dialog;
}
