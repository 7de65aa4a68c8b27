/*
 * Background step that sends the chosen language to the cloud. The string is captured at
 * construction, and getResult of updateLangAsync's task is returned as this callable's value.
 */
package unnamed;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;

import java.util.concurrent.Callable;

public final class UpdateLanguageCallable implements Callable {
    final UserInfoActivity activity;
    final String language;

    public UpdateLanguageCallable(UserInfoActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }
    @Override
    public final Object call() throws Exception {
        return CloudManager.getInstance().updateLangAsync(this.language).getResult();
    }
}
