/*
 * Maps a row picked in a team's popup menu to an adapter action, then closes the popup.
 */
package unnamed;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamAdapter;

public final class TeamListPopupItemClickListener implements AdapterView.OnItemClickListener {
	final TeamAdapter adapter;
	final Team team;
	final ListPopupWindow popup;

	public TeamListPopupItemClickListener(TeamAdapter adapter, Team team,
			ListPopupWindow popup) {
		this.adapter = adapter;
		this.team = team;
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Row 0 renames, row 1 opens the team editor, and row 2 asks for delete confirmation. Any
		// other row just dismisses the popup.
		if (position == 0) {
			TeamAdapter.showRenameDialog(adapter, team);
		}
		if (position == 1) {
			TeamAdapter.openTeamEdit(adapter, team);
		}
		if (position == 2) {
			TeamAdapter.showDeleteConfirm(adapter, team);
		}
		popup.dismiss();
	}
}
