/*
 * Confirm button of the reset password dialog. It closes the dialog and, when the field holds
 * text, runs ResetPasswordCallable in the background with ResetPasswordContinuation on the UI
 * thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import bolts.Task;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

public final class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    final EditText input;

    public ResetPasswordDialogListener(UserInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // An empty field stops here with no request; a field holding only spaces is not empty and
        // is sent.
        if (!this.input.getText().toString().equals("")) {
            Task.callInBackground(new ResetPasswordCallable(this)).continueWith(new ResetPasswordContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }
}
