package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

/**
 * Dialog button handler that only closes the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    public DismissDialogListener(UserInfoActivity paramUserInfoActivity) {
        this.activity = paramUserInfoActivity;
    }

    /**
     * Behaves the same for every button index.
     */
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int arg2) {
        paramDialogInterface.dismiss();
    }
}
