/*
 * Debounced click handler for the date control of the figurine export fragment: the Butter Knife
 * base filters repeated taps, then calls doClick, which asks the fragment to show its date picker.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment$$ViewBinder;

public final class FigurineExportDateClickListener extends DebouncingOnClickListener {

	public FigurineExportDateClickListener(FigurineExportFragment$$ViewBinder binder, FigurineExportFragment fragment) {
		super();
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View clickedView) {
        fragment.callShowDatePicker(
        );
	}

	final FigurineExportFragment$$ViewBinder binder;
	final FigurineExportFragment fragment;
}
