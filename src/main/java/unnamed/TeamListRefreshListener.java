/*
 * Starts a team sync through the fragment when the user pulls the swipe-to-refresh layout.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

public final class TeamListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final TeamListFragment fragment;

	public TeamListRefreshListener(TeamListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onRefresh() {
        TeamListFragment.startSync(fragment);
    }
}
