/*
 * Forwards a click on the team detail screen's connect control to TeamDetailFragment.callConnect,
 * after the debouncing base class has filtered out rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment;
import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment$$ViewBinder;

public final class TeamDetailConnectClickListener extends DebouncingOnClickListener {
	final TeamDetailFragment$$ViewBinder binder;
	final TeamDetailFragment fragment;

	public TeamDetailConnectClickListener(TeamDetailFragment$$ViewBinder binder, TeamDetailFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
    public final void doClick(View view) {
		fragment.callConnect();
	}
}
