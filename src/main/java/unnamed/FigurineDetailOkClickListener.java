/*
 * Debounced click handler for the OK control of the figurine detail dialog: the Butter Knife base
 * filters repeated taps, then calls doClick, which forwards to the dialog's callOnOk.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;
import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog$$ViewBinder;

public final class FigurineDetailOkClickListener extends DebouncingOnClickListener {

	public FigurineDetailOkClickListener(FigurineDetailDialog$$ViewBinder binder, FigurineDetailDialog dialog) {
		super();
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public final void doClick(View clickedView) {
        dialog.callOnOk(
        );
	}

	final FigurineDetailDialog$$ViewBinder binder;
	final FigurineDetailDialog dialog;
}
