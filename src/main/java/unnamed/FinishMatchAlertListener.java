/*
 * Dialog button listener for the match alert that only finishes the activity hosting the
 * AlertEventMatch it was given.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.tools.chrono.AlertEventMatch;

public final class FinishMatchAlertListener implements 
		DialogInterface.OnClickListener {

	public FinishMatchAlertListener(AlertEventMatch matchsource){
		super();
		match = matchsource;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		match.getActivity().finish();
	}
	private final AlertEventMatch match;
}
