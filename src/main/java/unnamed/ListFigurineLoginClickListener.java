/*
 * Forwards taps to ListFigurineFragment's static openLoginScreenOf, passing the fragment held
 * since construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;

public final class ListFigurineLoginClickListener implements View.OnClickListener {

	public ListFigurineLoginClickListener(ListFigurineFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
        // Tapping sends the user to the login screen through the fragment.
        ListFigurineFragment.openLoginScreenOf(fragment);
	}

	/**
	 * Keeps the fragment reachable for as long as the listener is attached.
	 */
	final ListFigurineFragment fragment;
}
