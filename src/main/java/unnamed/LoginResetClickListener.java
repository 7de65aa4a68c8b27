/*
 * Handles the reset-password dialog button. It closes the dialog and, when the input field is not
 * empty, runs LoginResetCallable in the background, then LoginResetContinuation on the UI thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import bolts.Task;

import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

public final class LoginResetClickListener implements DialogInterface.OnClickListener {
    public LoginResetClickListener (LoginActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Text made only of spaces is not empty, so it is still sent.
        if (!this.input.getText().toString().equals("")) {
            Task.callInBackground(new LoginResetCallable(this)).continueWith(new LoginResetContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    final LoginActivity activity;
    final EditText input;
}
