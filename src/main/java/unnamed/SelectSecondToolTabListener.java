/*
 * Click handler that switches the tools activity's view pager to its second page, index 1.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.ToolsActivity;

public final class SelectSecondToolTabListener implements View.OnClickListener {
	public SelectSecondToolTabListener(ToolsActivity activity){
		super();
		this.activity = activity;
	}
	public final void onClick(View v) {
		ToolsActivity.getViewPager(activity).setCurrentItem(1);
	}
	private final ToolsActivity activity;
}
