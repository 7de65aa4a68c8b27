/*
 * Passes the figurine captured at construction to the avatar item listener when its cell is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.user.avatar.AvatarRecyclerAdapter;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

public final class AvatarViewClickListener implements View.OnClickListener {
    public AvatarViewClickListener (AvatarRecyclerAdapter.AvatarViewHolder holder, AvatarRecyclerAdapter.OnItemClickListener listener, FigurineStatic figurine) {
        this.holder = holder;
        this.listener = listener;
        this.figurine = figurine;
    }

    @Override
    public final void onClick(View view) {
        // The figurine is fixed when this listener is built, so a cell bound to a different
        // figurine needs a new instance.
        this.listener.onItemClick(this.figurine);
    }

    final FigurineStatic figurine;
    final AvatarRecyclerAdapter.AvatarViewHolder holder;
    final AvatarRecyclerAdapter.OnItemClickListener listener;
}
