/*
 * Opens the adapter's popup menu for this row's team, anchored on the holder's menu button instead
 * of the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamAdapter;

public final class TeamListItemClickListener implements View.OnClickListener {
	final TeamAdapter adapter;
	final TeamAdapter.ViewHolder holder;
	final Team team;

	public TeamListItemClickListener(TeamAdapter adapter, TeamAdapter.ViewHolder holder,
									 Team team) {
		this.adapter = adapter;
		this.holder = holder;
		this.team = team;
	}

	@Override
	public final void onClick(View view) {
        adapter.showListPopup(holder.menuButton, team);
    }
}
