package unnamed;

import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;

import java.util.concurrent.Callable;

/**
 * Login step for a background task. The callable's result is the Customer taken from the cloud
 * login task.
 */
public final class LoginCallable implements Callable {
    final LoginActivity activity;
    final String email;
    final String password;

    public LoginCallable(LoginActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Object call() throws Exception {
        CloudManager localcloudManager = CloudManager.getInstance();
        Task localTask = localcloudManager.loginAsync(this.email, this.password);
        // The cast requires the login task to yield a Customer.
        Customer localObject = (Customer) localTask.getResult();
        return localObject;
    }
}
