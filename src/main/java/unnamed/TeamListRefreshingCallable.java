/*
 * Turns the team list's swipe spinner on as a side effect and returns null; reading mSwipe touches
 * a view, so call must run on the UI thread.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Turns the refresh indicator on; mSwipe must already be set when this runs.
 */
public final class TeamListRefreshingCallable implements Callable{
	public TeamListRefreshingCallable(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}

	public final Object call() throws Exception {
		Timber.d("call");
		fragment.mSwipe.setRefreshing(true);
		return null;
	}

	private final TeamListFragment fragment;
}
