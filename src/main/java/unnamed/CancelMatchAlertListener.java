/*
 * Handles the confirm button of the cancel-match dialog. It rebuilds the PendingIntent that
 * targets ActivityAlertMatch and cancels any alarm set with it. It then stops the match
 * notification service and closes the activity hosting the dialog.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.presentation.tools.chrono.ActivityAlertMatch;
import com.fenrozo.mikroscope.presentation.tools.chrono.CancelMatchBox;
import com.fenrozo.mikroscope.presentation.tools.chrono.ServiceNotificationMatch;

public final class CancelMatchAlertListener implements 
		DialogInterface.OnClickListener {

	public CancelMatchAlertListener(CancelMatchBox boxsource, Context c){
		super();
		box = boxsource;
		context = c;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		L.debug("CancelBox.onClick", "Start");

		// Get PendingIntent and cancel the alarm.
		Intent intent = new Intent(context, ActivityAlertMatch.class);
		// AlarmManager only finds the scheduled alarm if this intent matches the one the alarm was
		// set with, here the same target class and request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// Cancelling is done with the system alarm service taken from the stored context.
		mgr.cancel(pendingIntent);

		// Stop the notification service.
		Intent stopIntent = new Intent(context, ServiceNotificationMatch.class);
		// The service is stopped through the dialog's activity, and finish comes after it so the
		// activity still exists for stopService.
		box.getActivity().stopService(stopIntent);
		box.getActivity().finish();
	}
	
	private final CancelMatchBox box;
	private final Context context;
}
