package unnamed;

import android.widget.TextView;

public final class PowerViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;

    /**
     * All fields stay null until the caller sets them.
     */
    public PowerViewHolder () {
    }
}
