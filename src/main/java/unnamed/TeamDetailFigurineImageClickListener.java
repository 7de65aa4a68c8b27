/*
 * Opens the full-screen image viewer on the team's figurines, starting at the image whose index is
 * stored in the clicked view's tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;
import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailFragment;

public final class TeamDetailFigurineImageClickListener implements View.OnClickListener {
	final TeamDetailFragment fragment;

	public TeamDetailFigurineImageClickListener(TeamDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onClick(View view) {
		// The tag must be an Integer. Any other tag fails the cast, and a null tag fails on
		// unboxing.
		int position = (Integer) view.getTag();
		int size = TeamDetailFragment.getTeam(fragment).getFigurineIdList().size();
		long[] ids = new long[size];
		int[] modes = new int[size];
		// Copies the boxed id list into a primitive array for the intent, with a mode of 0 for
		// every entry. A team with three figurines gives three ids and modes {0, 0, 0}.
		for (int i = 0; i < size; ++i) {
			ids[i] = TeamDetailFragment.getTeam(fragment).getFigurineIdList().get(i);
			modes[i] = 0;
		}
        Intent intent = new Intent(fragment.getActivity(), FullScreenImageActivity.class);
		intent.putExtra(FullScreenImageActivity.ARG_POSITION, position);
		intent.putExtra(FullScreenImageActivity.ARG_IDS, ids);
		intent.putExtra(FullScreenImageActivity.ARG_MODES, modes);
		fragment.getActivity().startActivity(intent);
	}
}
