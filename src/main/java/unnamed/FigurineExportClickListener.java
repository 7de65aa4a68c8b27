/*
 * Debounced click handler for the export control of the figurine export fragment: the Butter Knife
 * base filters repeated taps, then calls doClick, which forwards to the fragment's callOnExport.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment$$ViewBinder;

public final class FigurineExportClickListener extends DebouncingOnClickListener {

	public FigurineExportClickListener(FigurineExportFragment$$ViewBinder binder, FigurineExportFragment fragment) {
		super();
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public final void doClick(View clickedView) {
        fragment.callOnExport(
        );
	}

	final FigurineExportFragment$$ViewBinder binder;
	final FigurineExportFragment fragment;
}
