package unnamed;

import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import java.util.concurrent.Callable;

/**
 * Background step that saves the user's language.
 */
public final class UpdateLanguageCallable implements Callable {
    final UserInfoActivity activity;
    final String language;

    public UpdateLanguageCallable(UserInfoActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }
    @Override
    public final Object call() throws Exception {
        // The language value is fixed when the callable is built.
        CloudManager localcloudManager = CloudManager.getInstance();
        String str = this.language;
        Task localTask = localcloudManager.updateLangAsync(str);
        // The cast requires the update task to yield a Customer.
        return (Customer) localTask.getResult();
    }
}
