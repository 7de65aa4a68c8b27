package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class RewardViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public ImageView iconView;

    /**
     * All fields stay null until the caller sets them.
     */
    public RewardViewHolder () {
    }
}
