/*
 * Click hook that runs ListNearestPlayerFragment.refresh for the held fragment, whichever view was
 * clicked; the swipe listener goes through the same call.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;

public final class RefreshClickListener implements View.OnClickListener {
    final ListNearestPlayerFragment fragment;

    public RefreshClickListener(ListNearestPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ListNearestPlayerFragment.refresh(this.fragment);
    }
}
