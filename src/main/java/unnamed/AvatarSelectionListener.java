/*
 * Handles a tap on an avatar. The connected user's avatar id is set locally at once. The cloud
 * update then runs in the background through UpdateAvatarCallable, and its outcome reaches
 * UpdateAvatarContinuation on the UI thread.
 */
package unnamed;

import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.avatar.AvatarRecyclerAdapter;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

public final class AvatarSelectionListener implements AvatarRecyclerAdapter.OnItemClickListener {
    final UserInfoActivity activity;

    public AvatarSelectionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(FigurineStatic figurine) {
        // The stored value is the string form of the same getId sent to the cloud, and it stays
        // set even if that update later fails.
        CloudManager.getInstance().getConnectedUser().setAvatarId(String.valueOf(figurine.getId()));
        Task.callInBackground(new UpdateAvatarCallable(this, figurine)).continueWith(new UpdateAvatarContinuation(this), Task.UI_THREAD_EXECUTOR);
    }
}
