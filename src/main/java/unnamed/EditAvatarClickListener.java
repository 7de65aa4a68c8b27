/*
 * Butter Knife click hook that sends a tap to the activity's editAvatar. DebouncingOnClickListener
 * drops clicks that arrive before the main thread re-enables it, so a quick double tap calls
 * editAvatar once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity$$ViewBinder;

public final class EditAvatarClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    public EditAvatarClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.editAvatar();
    }
}
