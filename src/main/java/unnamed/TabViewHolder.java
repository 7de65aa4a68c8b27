package unnamed;

import android.widget.TextView;

/**
 * Holds a tab's title and subtitle views; the byte constructor argument is ignored.
 */
public final class TabViewHolder {

    private TabViewHolder()
    {
    }

    public TabViewHolder(byte unused)
    {
        this();
    }

    public TextView titleView;
    public TextView subtitleView;
}
