/*
 * Dialog button handler for the error dialog that only closes it, whichever button was pressed,
 * and does nothing with the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

public final class LoginErrorDismissListener implements DialogInterface.OnClickListener {
    public LoginErrorDismissListener (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    final LoginActivity activity;
}
