/*
 * Tracks the column seek bar: every change updates the column label, and only the end of a touch
 * drag saves the last value to preferences.
 */
package unnamed;

import android.widget.SeekBar;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.ldv.DialogLdvOptions;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

public final class LdvColsSeekListener implements SeekBar.OnSeekBarChangeListener {
    int progress;

    public LdvColsSeekListener (DialogLdvOptions dialog) {
        this.dialog = dialog;
        this.progress = 0;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        this.progress = value;
        // For value 5 the label becomes the nbr_cols string followed by "5".
        DialogLdvOptions.getColsLabel(this.dialog).setText(DialogLdvOptions.getStringRes(this.dialog, R.string.nbr_cols) + String.valueOf(this.progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Changes made with setProgress in code never reach this method, so they update the label
        // but are not saved.
        PreferencesManager.getInstance().setLdvNumOfCols(this.progress);
    }

    final DialogLdvOptions dialog;
}
