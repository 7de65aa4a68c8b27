/*
 * Shows the stored message as a long toast using the base context of the fragment's activity;
 * getActivity is only read when run, so the fragment must be attached then.
 */
package unnamed;

import android.widget.Toast;

import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;

public final class ShowToastRunnable implements Runnable {
	public ShowToastRunnable(TeamListFragment fragment, String message)
	{
		super();
		this.fragment = fragment;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(fragment.getActivity().getBaseContext(), message, Toast.LENGTH_LONG).show();
	}
	private final TeamListFragment fragment;
    private final String message;
}
