/*
 * Receives the date picked in the export fragment. It builds a Date with DateHelper, shows it on
 * the fragment's date button in day, month and year form, and stores the Date object as the
 * button's tag next to that text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.util.Date;

public final class FigurineExportDateSetListener implements DatePickerDialog.OnDateSetListener {

	public FigurineExportDateSetListener(FigurineExportFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onDateSet(
		DatePicker datePicker,
		int year,
		int month,
		int day
	) {
        // month comes from DatePickerDialog, where January is 0, and is passed to
        // DateHelper.createDate as is.
        Date date = DateHelper.createDate(year, month, day);

        fragment.mBtnDate.setText(DateHelper.dateToString_DD_MMM_YYYY(date));
        fragment.mBtnDate.setTag(date);
	}

	final FigurineExportFragment fragment;
}
