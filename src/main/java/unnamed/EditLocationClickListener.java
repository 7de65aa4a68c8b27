/*
 * Butter Knife click hook that opens location editing through the activity's editLocation. The
 * debouncing base class ignores further taps until the main thread re-enables clicks, so rapid
 * taps start it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity$$ViewBinder;

public final class EditLocationClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    public EditLocationClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.editLocation();
    }
}
