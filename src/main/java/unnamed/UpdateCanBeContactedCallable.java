package unnamed;

import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import java.util.concurrent.Callable;

/**
 * Background step that saves whether the user may be contacted.
 */
public final class UpdateCanBeContactedCallable implements Callable {
    final UserInfoActivity activity;
    final boolean canBeContacted;

    public UpdateCanBeContactedCallable(UserInfoActivity activity, boolean canBeContacted) {
        this.activity = activity;
        this.canBeContacted = canBeContacted;
    }
    @Override
    public final Object call() throws Exception {
        // The flag is fixed when the callable is built, not read from the checkbox at run time.
        CloudManager localcloudManager = CloudManager.getInstance();
        boolean b = this.canBeContacted;
        Task localTask = localcloudManager.updateCanBeContactedAsync(b);
        // The cast requires the update task to yield a Customer.
        return (Customer) localTask.getResult();
    }
}
