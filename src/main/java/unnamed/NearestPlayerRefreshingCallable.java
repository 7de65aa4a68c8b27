/*
 * Callable used only for its side effect on the fragment's swipe layout, returning null; it reads
 * the mSwipe field directly, so the fragment's view must already be bound.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * First step of the nearest players refresh. It shows the spinner.
 */
public final class NearestPlayerRefreshingCallable implements Callable {
    final ListNearestPlayerFragment fragment;

    public NearestPlayerRefreshingCallable(ListNearestPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() throws Exception {
        // Logs each run for debugging.
        Timber.d("call");
        // Touches the view, so this must run on the UI thread.
        this.fragment.mSwipe.setRefreshing(true);
        return null;
    }
}
