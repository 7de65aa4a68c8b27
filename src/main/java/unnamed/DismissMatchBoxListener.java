/*
 * Finishes the activity that hosts the cancel-match dialog without touching the alarm or
 * notification service, unlike CancelMatchAlertListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.tools.chrono.CancelMatchBox;

public final class DismissMatchBoxListener implements DialogInterface.OnClickListener {

	public DismissMatchBoxListener(CancelMatchBox box){
		super();
		this.box = box;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		box.getActivity().finish();
	}

	private final CancelMatchBox box;

}
