/*
 * Dialog button handler that cancels the dialog it belongs to. On a Dialog, cancel() also fires
 * any cancel listener set on it.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.control.MultiSpinner;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    final MultiSpinner spinner;

    public DialogCancelListener (MultiSpinner spinner) {
        this.spinner = spinner;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
