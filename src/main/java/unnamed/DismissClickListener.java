/*
 * Dialog button listener for the team list whose onClick body is empty; it keeps the fragment but
 * acts on nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(TeamListFragment fragment){
		super();
		this.fragment = fragment;
	}
	public final void onClick(DialogInterface dialog, int id) {
		   // Nothing to do, the dialog just closes
    }

	private final TeamListFragment fragment;
}
