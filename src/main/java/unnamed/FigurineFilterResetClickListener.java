/*
 * Resets the figurine filter dialog on click by calling its static resetFilter with the dialog.
 */
package unnamed;

import android.view.View;

import com.fenrozo.mikroscope.presentation.figurine.filter.FigurineFilterDialog;

public final class FigurineFilterResetClickListener implements View.OnClickListener {

	public FigurineFilterResetClickListener(FigurineFilterDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        FigurineFilterDialog.resetFilter(dialog);
	}

	final FigurineFilterDialog dialog;
}
