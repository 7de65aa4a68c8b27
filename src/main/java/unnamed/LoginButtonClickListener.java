/*
 * Starts a login on the activity when the login button is clicked. The debouncing base class drops
 * rapid repeat clicks, so a quick double tap does not start login twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity$$ViewBinder;

public final class LoginButtonClickListener extends DebouncingOnClickListener {
    public LoginButtonClickListener (LoginActivity$$ViewBinder binder, LoginActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.login();
    }

    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;
}
