/*
 * Forwards a click on the team list's create control to TeamListFragment.createNewTeam, after the
 * debouncing base class has filtered out rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment$$ViewBinder;

public final class TeamListCreateClickListener extends DebouncingOnClickListener {
	final TeamListFragment$$ViewBinder binder;
	final TeamListFragment fragment;

	public TeamListCreateClickListener(TeamListFragment$$ViewBinder binder, TeamListFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
    public final void doClick(View view) {
		fragment.createNewTeam();
	}
}
