/*
 * Keeps the options dialog in step with its auto checkbox. When the box is checked, both seek bars
 * are disabled, the auto preference is saved as true and the box shows the auto_true text.
 * Unchecking reverses all three.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.ldv.DialogLdvOptions;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

public final class LdvAutoCheckListener implements View.OnClickListener {
    public LdvAutoCheckListener (DialogLdvOptions dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The click listener runs after the box has toggled, so isChecked gives the new state. The
        // view must be a CheckBox or the cast throws.
        if (((CheckBox)view).isChecked()) {
            DialogLdvOptions.getRowsSeekBar(this.dialog).setEnabled(false);
            DialogLdvOptions.getColsSeekBar(this.dialog).setEnabled(false);
            PreferencesManager.getInstance().setLdvAuto(true);
            DialogLdvOptions.getAutoCheckBox(this.dialog).setText(DialogLdvOptions.getStringRes(this.dialog, R.string.auto_true));
            return;
        }
        DialogLdvOptions.getRowsSeekBar(this.dialog).setEnabled(true);
        DialogLdvOptions.getColsSeekBar(this.dialog).setEnabled(true);
        PreferencesManager.getInstance().setLdvAuto(false);
        DialogLdvOptions.getAutoCheckBox(this.dialog).setText(DialogLdvOptions.getStringRes(this.dialog, R.string.auto_false));
    }

    final DialogLdvOptions dialog;
}
