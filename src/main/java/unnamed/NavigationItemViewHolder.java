/*
 * Inflates the design library's navigation item layout into a holder and makes the whole item row
 * invoke the given click listener.
 */
package unnamed;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NavigationItemViewHolder extends ItemViewHolder {
    public NavigationItemViewHolder(LayoutInflater inflater, ViewGroup container, View.OnClickListener onItemClickListener) {
        // With attachToRoot false, container only supplies layout parameters and is not given the
        // row.
        super(inflater.inflate(R.layout.design_navigation_item, container, false));
        itemView.setOnClickListener(onItemClickListener);
    }
}
