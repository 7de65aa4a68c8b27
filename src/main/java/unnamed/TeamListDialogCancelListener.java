/*
 * A dialog button listener for the team list whose onClick takes no action for any button.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.team.list.TeamAdapter;

public final class TeamListDialogCancelListener implements DialogInterface.OnClickListener {
	final TeamAdapter adapter;

	public TeamListDialogCancelListener(TeamAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
