/*
 * Inflates the support design library's navigation subheader layout against the parent, without
 * attaching it, and passes the view to ItemViewHolder.
 */
package unnamed;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SubheaderViewHolderFactory extends ItemViewHolder {
	public SubheaderViewHolderFactory(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.design_navigation_item_subheader, parent, false));
	}
}
