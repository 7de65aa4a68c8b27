/*
 * Connects the sign-up click to LoginActivity.signUp through ButterKnife's debouncing base class;
 * its static gate is shared with the other debounced listeners, such as the forgotten-password
 * one.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity$$ViewBinder;

/**
 * Debounced click handler for sign-up. Taps close together are dropped before signUp() runs.
 */
public final class LoginSignUpClickListener extends DebouncingOnClickListener {
    public LoginSignUpClickListener (LoginActivity$$ViewBinder binder, LoginActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // Runs from the base class's onClick once the gate lets the tap through.
        this.activity.signUp();
    }

    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;
}
