/*
 * Forwards each change of the switch, with its new checked state, to the activity's
 * saveCanBeContacted; Android also fires this when the state is set in code.
 */
package unnamed;

import android.widget.CompoundButton;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

public final class CanBeContactedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserInfoActivity activity;

    public CanBeContactedCheckListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.activity.saveCanBeContacted(isChecked);
    }
}
