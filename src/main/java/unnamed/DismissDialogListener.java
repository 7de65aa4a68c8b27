/*
 * Closes the dialog whose button was pressed, for any value of which, and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    public DismissDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
