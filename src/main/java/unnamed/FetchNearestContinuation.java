/*
 * Background step that asks the cloud for the nearest customers; it ignores the previous task's
 * result.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;

import timber.log.Timber;

public final class FetchNearestContinuation implements Continuation {
    final ListNearestPlayerFragment fragment;

    public FetchNearestContinuation(ListNearestPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Timber.d("get cloud data");
        CloudManager cloudManager = CloudManager.getInstance();
        // The refresh interval in seconds and the last update time are read from the fragment when
        // this step runs, and the cloud call's task is returned as the step's value.
        return cloudManager.getCustomerNearestAsync(ListNearestPlayerFragment.getRefreshIntervalSeconds(fragment), ListNearestPlayerFragment.getLastUpdateTime(fragment));
    }
}
