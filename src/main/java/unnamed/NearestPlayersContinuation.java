/*
 * Applies the result of the nearest customer query to the fragment's list. The refresh spinner
 * stops first; then a fault shows the no-internet snackbar, and a success replaces the list
 * contents.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;

import java.util.List;

import timber.log.Timber;

public final class NearestPlayersContinuation implements Continuation<List<Customer>, Object> {
    final ListNearestPlayerFragment fragment;

    public NearestPlayersContinuation(ListNearestPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object then(Task<List<Customer>> task) throws Exception {
        Timber.d("then");
        // mSwipe may be null, so it is checked; when present, the spinner is stopped for every
        // outcome.
        if (this.fragment.mSwipe != null) {
            this.fragment.mSwipe.setRefreshing(false);
        }
        if (task.isFaulted()) {
            Exception error = task.getError();
            ListNearestPlayerFragment.showNoInternetSnackbar(this.fragment);
            Timber.d(error, "error in sync !");
        } else if (task.isCompleted()) {
            // The list is cleared and refilled, not merged: three customers returned means a
            // clear, three adds and one notifyDataSetChanged at the end.
            ListNearestPlayerFragment.getAdapter(this.fragment).clear();
            for (Customer customer : task.getResult()) {
                ListNearestPlayerFragment.getAdapter(this.fragment).add(customer);
            }
            ListNearestPlayerFragment.getAdapter(this.fragment).notifyDataSetChanged();
        }
        return null;
    }
}
