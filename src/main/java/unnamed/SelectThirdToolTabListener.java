/*
 * Click handler that switches the tools activity's view pager to its third page, index 2.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.tools.ToolsActivity;

public final class SelectThirdToolTabListener implements View.OnClickListener {
	public SelectThirdToolTabListener(ToolsActivity activity){
		super();
		this.activity = activity;
	}
	public final void onClick(View v) {
		ToolsActivity.getViewPager(activity).setCurrentItem(2);
	}
	private final ToolsActivity activity;
}
