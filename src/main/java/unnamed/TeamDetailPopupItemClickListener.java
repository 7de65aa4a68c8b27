/*
 * Acts on a row chosen from a match's popup menu in the team detail screen, then closes the popup.
 */
package unnamed;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment;

public final class TeamDetailPopupItemClickListener implements AdapterView.OnItemClickListener {
	final TeamDetailFragment fragment;
	final Match match;
	final ListPopupWindow popup;

	public TeamDetailPopupItemClickListener(TeamDetailFragment fragment, Match match, ListPopupWindow popup) {
		this.fragment = fragment;
		this.match = match;
		this.popup = popup;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 opens the match dialog, and row 1 deletes the match and refreshes. Any other row
		// only dismisses the popup.
		if (position == 0) {
            TeamDetailFragment.showMatchDialog(fragment, match);
		}
		if (position == 1) {
            TeamDetailFragment.deleteMatchAndRefresh(fragment, match);
		}
		popup.dismiss();
	}
}
