/*
 * Writes the date chosen in a platform date picker into the match picker's date button, both as
 * formatted text and as the Date object in the button's tag.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.Date;

public final class MatchPickerDateSetListener implements DatePickerDialog.OnDateSetListener {
	final MatchPickerDialog dialog;

    public MatchPickerDateSetListener(MatchPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
		// DatePicker delivers a zero-based month, and it is handed to DateHelper.createDate
		// unchanged.
		Date date = DateHelper.createDate(year, month, dayOfMonth);
		dialog.mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(date));
		dialog.mBtnDate.setTag(date);
	}
}
