/*
 * Forwards a click on the match picker's cancel control to MatchPickerDialog.callOnCancel, once
 * the debouncing base class has filtered out rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;
import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog$$ViewBinder;

public final class MatchPickerCancelClickListener extends DebouncingOnClickListener {
	final MatchPickerDialog$$ViewBinder binder;
	final MatchPickerDialog dialog;

	public MatchPickerCancelClickListener(MatchPickerDialog$$ViewBinder binder, MatchPickerDialog dialog) {
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
    public final void doClick(View view) {
		dialog.callOnCancel();
	}
}
