package unnamed;

import android.widget.TextView;

/**
 * Holds a tab's title and subtitle views.
 */
public final class TabViewHolder {

    public TabViewHolder()
    {
    }

    public TextView titleView;
    public TextView subtitleView;
}
