/*
 * Deletes the team through the adapter only when the dialog's positive button is pressed. The
 * negative, neutral and any other button codes do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamAdapter;

public final class TeamListDeleteConfirmListener implements DialogInterface.OnClickListener {
	final TeamAdapter adapter;
	final Team team;

	public TeamListDeleteConfirmListener(TeamAdapter adapter, Team team) {
		this.adapter = adapter;
		this.team = team;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			TeamAdapter.deleteTeam(adapter, team);
			break;
		}
	}
}
