/*
 * Background step that sends the contact preference to the cloud. The boolean is fixed when the
 * callable is built, and getResult of updateCanBeContactedAsync's task becomes this callable's
 * value.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import java.util.concurrent.Callable;

public final class UpdateCanBeContactedCallable implements Callable {
    final UserInfoActivity activity;
    final boolean canBeContacted;

    public UpdateCanBeContactedCallable(UserInfoActivity activity, boolean canBeContacted) {
        this.activity = activity;
        this.canBeContacted = canBeContacted;
    }
    @Override
    public final Object call() throws Exception {
        return CloudManager.getInstance().updateCanBeContactedAsync(this.canBeContacted).getResult();
    }
}
