/*
 * Debounced click handler for the match picker dialog's date control: the Butter Knife base
 * filters repeated taps, then calls doClick, which asks the dialog to show its date picker.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;
import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog$$ViewBinder;

public final class MatchPickerDateClickListener extends DebouncingOnClickListener {

	public MatchPickerDateClickListener(MatchPickerDialog$$ViewBinder binder, MatchPickerDialog dialog) {
		super();
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public final void doClick(View clickedView) {
        dialog.callOnShowDatePicker(
        );
	}

	final MatchPickerDialog$$ViewBinder binder;
	final MatchPickerDialog dialog;
}
