/*
 * Receives the date picked in the figurine detail dialog. It builds a Date with DateHelper, shows
 * it on the dialog's date button in day, month and year form, and stores the Date object itself as
 * the button's tag, so the shown text and its value stay together.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenrozo.mikroscope.presentation.figurine.edit.FigurineDetailDialog;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.Date;

public final class FigurineDetailDateSetListener implements DatePickerDialog.OnDateSetListener {

	public FigurineDetailDateSetListener(FigurineDetailDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onDateSet(
		DatePicker datePicker,
		int year,
		int monthOfYear,
		int dayOfMonth
	) {
        // monthOfYear comes from DatePickerDialog, where January is 0, and is passed to
        // DateHelper.createDate as is.
        Date date = DateHelper.createDate(year, monthOfYear, dayOfMonth);

        dialog.mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(date));
        dialog.mBtnDate.setTag(date);

	}

	final FigurineDetailDialog dialog;
}
