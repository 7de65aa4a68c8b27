/*
 * Finishes the activity that hosts the cancel-player dialog without touching the alarm or
 * notification service, unlike CancelPlayerAlertListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrozo.mikroscope.presentation.tools.chrono.CancelPlayerBox;

public final class DismissPlayerBoxListener implements DialogInterface.OnClickListener {

	public DismissPlayerBoxListener(CancelPlayerBox box){
		super();
		this.box = box;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		box.getActivity().finish();
	}

	private final CancelPlayerBox box;

}
