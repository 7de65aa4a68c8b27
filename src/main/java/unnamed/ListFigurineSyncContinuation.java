/*
 * Bolts continuation run after synchronization. It first stops the refresh indicator, then shows
 * and logs the error if the task faulted, or otherwise reloads the list.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

import timber.log.Timber;

public final class ListFigurineSyncContinuation implements Continuation<Void, Object> {

	public ListFigurineSyncContinuation(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final Object then(Task<Void> task) throws Exception {
        Timber.d("then");

        // The null check skips the indicator when the fragment's swipe view is null.
        if (fragment.mSwipe != null)
            fragment.mSwipe.setRefreshing(false);

        // Faulted is checked first because in Bolts isCompleted is also true for faulted and
        // cancelled tasks; so the else branch runs for both successful and cancelled tasks.
        if (task.isFaulted()) {
            // some error occurred
            Exception e = task.getError();
            ListFigurineFragment.showSyncError(fragment, e);
            Timber.d(e, "error in sync !");
        } else if (task.isCompleted()) {
            // work completed, update user interface
            ListFigurineFragment.refreshListOf(fragment);
        }

        return null;
	}

	final ListFigurineFragment fragment;
}
