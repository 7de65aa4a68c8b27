/*
 * Removes one figurine from the team being edited, saves the team, redraws the view and updates
 * the validity status text from the remaining ids.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditFragment;

import java.util.List;

import timber.log.Timber;

public final class TeamEditRemoveFigurineClickListener implements View.OnClickListener {
	final TeamEditFragment fragment;

	public TeamEditRemoveFigurineClickListener(TeamEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		int position = (Integer) view.getTag();
		List<Long> figurineIdList = TeamEditFragment.getTeam(fragment).getFigurineIdList();
		// Because position is an int, this calls List.remove(int) and drops the entry at that
		// index, not an id equal to it. For example, tag 1 on ids [7, 9, 4] leaves [7, 4].
		figurineIdList.remove(position);
		TeamEditFragment.getTeam(fragment).setFigurineIdList(figurineIdList);
		// A failed save is only logged, so the view still refreshes without the removed figurine.
		try {
			TeamEditFragment.saveTeam(fragment);
		} catch (Exception e) {
			Timber.d(e, "Error updating team");
		}
		TeamEditFragment.refreshView(fragment);
		Converter.showStatus(fragment.mTxtStatus, Converter.checkTeamValidity(fragment.getActivity(), TeamEditFragment.getTeam(fragment).getFigurineIdList()));
	}
}
