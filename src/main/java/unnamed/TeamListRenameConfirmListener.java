/*
 * Applies the name typed into a rename dialog to a team, saves it locally, and asks the adapter to
 * sync and reload. When the field is empty it shows a toast instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamAdapter;
import com.fenrozo.mikroscope.service.textutils.TextHelper;

import timber.log.Timber;

public final class TeamListRenameConfirmListener implements DialogInterface.OnClickListener {
	final TeamAdapter adapter;
	final EditText text;
	final Team team;

	public TeamListRenameConfirmListener(TeamAdapter adapter, EditText text, Team team) {
		this.adapter = adapter;
		this.text = text;
		this.team = team;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String label = text.getText().toString();
		// Only the exact empty string is rejected; a label such as "  " is passed on to
		// CapitalizeFirst.
		if (!label.equals("")) {
			team.setLabel(TextHelper.CapitalizeFirst(label));
			// The team is marked as not synched before it is written, so the stored copy carries
			// that flag.
			team.setIsSynched(false);
			try {
				LocalDatabaseService.updateTeam(team);
				TeamAdapter.synchronize(adapter);
			} catch (Exception e) {
				Timber.e(e, "Error in updating team");
			}
            // The reload runs even when the update or sync threw, since the catch only logs.
            TeamAdapter.reloadTeams(adapter);
        } else {
            TeamAdapter.showToast(adapter, adapter.getContext().getString(R.string.generic_please_enter_a_name));
        }
    }
}
