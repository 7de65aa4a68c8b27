/*
 * Starts a synchronization of the figurine list on click, the same call the pull-to-refresh
 * listener makes.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

public final class ListFigurineSyncClickListener implements View.OnClickListener {

	public ListFigurineSyncClickListener(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
        ListFigurineFragment.synchronize(fragment);
	}

	final ListFigurineFragment fragment;
}
