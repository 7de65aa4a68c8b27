/*
 * Dialog button listener for the player alert that only finishes the activity hosting the
 * AlertEventPlayer it was given.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.tools.chrono.AlertEventPlayer;

public final class FinishPlayerAlertListener implements 
		DialogInterface.OnClickListener
{
	
	public FinishPlayerAlertListener(AlertEventPlayer playersource){
		super();
		player = playersource;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		player.getActivity().finish();
	}
	private final AlertEventPlayer player;
}
