/*
 * Background step of a password reset. It reads the text of the listener's input field at call
 * time, passes it to the cloud manager's resetAsync and returns null.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;

import java.util.concurrent.Callable;

final class LoginResetCallable implements Callable {
    LoginResetCallable (LoginResetClickListener loginResetClickListener) {
        this.parent = loginResetClickListener;
    }

    @Override
    public final Object call() throws Exception {
        CloudManager.getInstance().resetAsync(this.parent.input.getText().toString());
        return null;
    }

    final LoginResetClickListener parent;
}
