/*
 * Debounced click handler for the list fragment's filter control: the Butter Knife base filters
 * repeated taps, then calls doClick, which asks the fragment to show its filter picker.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment$$ViewBinder;

public final class ListFigurineFilterClickListener extends DebouncingOnClickListener {

	public ListFigurineFilterClickListener(ListFigurineFragment$$ViewBinder binder, ListFigurineFragment fragment) {
		super();
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View clickedView) {
        fragment.showPickerFilter(
        );
	}

	final ListFigurineFragment$$ViewBinder binder;
	final ListFigurineFragment fragment;
}
