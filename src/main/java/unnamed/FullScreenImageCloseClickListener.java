/*
 * Closes the full-screen image viewer on click by finishing the activity that the adapter returns.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageAdapter;

public final class FullScreenImageCloseClickListener implements View.OnClickListener {

	public FullScreenImageCloseClickListener(FullScreenImageAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		FullScreenImageAdapter.getActivity(adapter).finish();
	}

	final FullScreenImageAdapter adapter;
}
