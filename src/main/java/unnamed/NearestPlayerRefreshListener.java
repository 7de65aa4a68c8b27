/*
 * Swipe-to-refresh hook for the nearest player list. A pull gesture runs
 * ListNearestPlayerFragment.refresh, the same call RefreshClickListener makes for clicks.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;

public final class NearestPlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListNearestPlayerFragment fragment;

    public NearestPlayerRefreshListener(ListNearestPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ListNearestPlayerFragment.refresh(this.fragment);
    }
}
