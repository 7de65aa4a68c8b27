/*
 * Click handler that switches the tools activity's view pager to its first page, index 0.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.ToolsActivity;

public final class SelectFirstToolTabListener implements View.OnClickListener {
	public SelectFirstToolTabListener(ToolsActivity activity){
		super();
		this.activity = activity;
	}
	public final void onClick(View v) {
		ToolsActivity.getViewPager(activity).setCurrentItem(0);
	}
	private final ToolsActivity activity;
}
