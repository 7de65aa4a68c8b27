/*
 * Starts a synchronization of the figurine list when the user pulls to refresh, by calling the
 * fragment's static synchronize.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

public final class ListFigurineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public ListFigurineRefreshListener(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
        ListFigurineFragment.synchronize(fragment);
	}

	final ListFigurineFragment fragment;
}
