/*
 * Forwards any tap to TeamListFragment.syncTeams for the captured fragment, leaving what the sync
 * does to the fragment.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

public final class TeamListSyncClickListener implements View.OnClickListener {
	final TeamListFragment fragment;

	public TeamListSyncClickListener(TeamListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View view) {
        // Delegates the click to the fragment's static syncTeams helper.
        TeamListFragment.syncTeams(fragment);
    }
}
