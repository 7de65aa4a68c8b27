/*
 * View holder for a navigation separator row, inflated from the design library layout without
 * attaching it to the parent.
 */
package unnamed;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class NavigationSeparatorViewHolder extends ItemViewHolder {

    public NavigationSeparatorViewHolder(LayoutInflater layoutInflater,
                                         ViewGroup parent) {
        // Passing false lets the caller attach the view later, while the parent still supplies its
        // layout parameters.
        super(layoutInflater.inflate(R.layout.design_navigation_item_separator,
                parent,
                false));
    }

}
