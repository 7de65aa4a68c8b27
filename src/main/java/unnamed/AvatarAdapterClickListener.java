/*
 * Forwards a click on one adapter row to the adapter's itemClickListener, passing the figurine
 * found at the stored position.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.user.avatar.AvatarAdapter;

public final class AvatarAdapterClickListener implements View.OnClickListener {
    public AvatarAdapterClickListener (AvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The list is read at click time, so if figurines has changed this passes whatever now
        // sits at that index.
        this.adapter.itemClickListener.onItemClick(this.adapter.figurines.get(this.position));
    }

    final AvatarAdapter adapter;
    final int position;
}
