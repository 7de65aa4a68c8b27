package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity$$ViewBinder;

/**
 * Location edit handler created by the view binder. Butter Knife's debouncing base filters rapid
 * repeat clicks.
 */
public final class EditLocationClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    public EditLocationClickListener(UserInfoActivity$$ViewBinder paramBinder, UserInfoActivity paramActivity)
    {
        this.binder = paramBinder;
        this.activity = paramActivity;
    }

    /**
     * Opens location editing, ignoring which view was clicked.
     */
    @Override
    public final void doClick(View arg1)
    {
        activity.editLocation();
    }
}
