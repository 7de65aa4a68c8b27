/*
 * Connects the forgotten-password click to LoginActivity.forget through ButterKnife's
 * DebouncingOnClickListener, whose gate is a static flag shared by every such listener, so a tap
 * here also briefly blocks the sign-up listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity$$ViewBinder;

/**
 * Debounced click handler for a forgotten password. Taps close together are dropped before
 * forget() runs.
 */
public final class LoginForgetPasswordClickListener extends DebouncingOnClickListener {
    public LoginForgetPasswordClickListener (LoginActivity$$ViewBinder binder, LoginActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // Called by the base class only while its gate is open.
        this.activity.forget();
    }

    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;
}
