/*
 * Butter Knife click hook that closes the signup screen through the activity's close method.
 * DebouncingOnClickListener ignores further taps until clicks are re-enabled on the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.connect.SignupActivity;
import com.fenrozo.mikroscope.presentation.user.connect.SignupActivity$$ViewBinder;

public final class SignupCloseListener extends DebouncingOnClickListener {
    final SignupActivity$$ViewBinder binder;
    final SignupActivity activity;

    public SignupCloseListener(SignupActivity$$ViewBinder binder, SignupActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.close();
    }
}
