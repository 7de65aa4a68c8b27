/*
 * Applies the choices in the figurine filter dialog on click by calling its static applyFilter
 * with the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.figurine.filter.FigurineFilterDialog;

public final class FigurineFilterClickListener implements View.OnClickListener {

	public FigurineFilterClickListener(FigurineFilterDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        FigurineFilterDialog.applyFilter(dialog);
	}

	final FigurineFilterDialog dialog;
}
