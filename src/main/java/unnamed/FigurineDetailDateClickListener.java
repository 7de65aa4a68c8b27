/*
 * Debounced click handler for the date control of the figurine detail dialog: the Butter Knife
 * base filters repeated taps, then calls doClick, which asks the dialog to show its date picker.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;
import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog$$ViewBinder;

public final class FigurineDetailDateClickListener extends DebouncingOnClickListener {

	public FigurineDetailDateClickListener(FigurineDetailDialog$$ViewBinder binder, FigurineDetailDialog dialog) {
		super();
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public final void doClick(View clickedView) {
        dialog.callShowDatePicker(
        );
	}

	/**
	 * Binder passed in at construction; doClick acts only on the dialog.
	 */
	final FigurineDetailDialog$$ViewBinder binder;
	final FigurineDetailDialog dialog;
}
