/*
 * Final step after a team sync task: it stops the swipe-refresh spinner, then either shows and
 * logs the task's error or reloads the team list.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

import timber.log.Timber;

public final class SyncCompletionContinuation implements Continuation<Void, Object> {
	public SyncCompletionContinuation(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}

	public final Object then(Task<Void> task) throws Exception {
		Timber.d("then");
		// The swipe view may be null, so it is checked before the spinner is stopped.
		if (fragment.mSwipe != null){
			fragment.mSwipe.setRefreshing(false);
		}
		
        // In Bolts, isCompleted is also true for faulted and cancelled tasks, so the fault check
        // must come first and return early to skip the reload.
        if (task.isFaulted()){
			Exception exception = task.getError();
        	TeamListFragment.showSyncError(fragment, exception);
			Timber.d(exception, "error in sync !");
			return null;
		}
        if (task.isCompleted()){
        	TeamListFragment.reload(fragment);
        }
        
		return null;
	}
	private final TeamListFragment fragment;
}
