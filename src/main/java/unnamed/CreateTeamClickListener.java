/*
 * Runs when the create-team dialog's button is pressed and reads the typed name. It saves a new
 * Team under that name with the first letter capitalized, resyncs the team list and opens the
 * editor for the new team. An empty name shows a prompt instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;
import com.fenrozo.mikroscope.service.textutils.TextHelper;

import timber.log.Timber;

public final class CreateTeamClickListener implements DialogInterface.OnClickListener {
	public CreateTeamClickListener(TeamListFragment fragment, EditText input){
		super();
		this.fragment = fragment;
		this.input = input;
	}
	public final void onClick(DialogInterface dialog, int id) {
        String sLabel = input.getText().toString();
        // Only the exact empty string is refused; a name made of spaces gets through.
        if (!sLabel.equals("")){
        	Team team = new Team();
        	team.setLabel(TextHelper.CapitalizeFirst(sLabel));
    		try {
    			// addTeam runs before the team id is read for openTeamEdit. Any exception from
    			// these three calls is only logged, and the calls after the one that failed are
    			// skipped.
    			LocalDatabaseService.addTeam(team);
    			TeamListFragment.syncTeams(fragment);
        		TeamListFragment.openTeamEdit(fragment, team.getId());
    		} catch (Exception e) {
    			Timber.e(e, "Error creating team");
    		}
        } else {
			// The prompt text comes from the fragment's string resources and is shown through the
			// fragment.
			String message = fragment.getString(R.string.generic_please_enter_a_name);
			TeamListFragment.showMessage(fragment, message);
        }
    }
	private final TeamListFragment fragment;	
	private final EditText input;
}
