/*
 * Turns on the swipe refresh indicator and returns null. It touches a view, so whoever runs this
 * Callable must do so on the main thread.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class ListFigurineRefreshingCallable implements Callable {

	public ListFigurineRefreshingCallable(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final Object call() throws Exception {
        Timber.d("call");
        fragment.mSwipe.setRefreshing(true);
        return null;
	}

	final ListFigurineFragment fragment;
}
