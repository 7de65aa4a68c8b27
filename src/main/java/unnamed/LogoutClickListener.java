/*
 * Butter Knife click hook that starts logout through the activity's logout method. The debouncing
 * base class drops repeated taps until clicks are re-enabled on the main thread, so a double tap
 * triggers one logout.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity$$ViewBinder;

public final class LogoutClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    public LogoutClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.logout();
    }
}
