/*
 * Opens the fragment's list popup for the Match stored in the clicked view's tag. The popup is
 * anchored to the ImageButton given at construction, not to the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment;

public final class TeamDetailPopupClickListener implements View.OnClickListener {
	final TeamDetailFragment fragment;
	final ImageButton button;

	public TeamDetailPopupClickListener(TeamDetailFragment fragment, ImageButton button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
    public final void onClick(View view) {
        fragment.showListPopup(button, (Match)view.getTag());
    }
}
