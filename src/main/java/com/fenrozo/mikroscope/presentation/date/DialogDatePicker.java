package com.fenrozo.mikroscope.presentation.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Date picker dialog built from the "year", "month" and "day" arguments; the date listener is set
 * separately through setCallBack.
 */
public class DialogDatePicker extends DialogFragment {

    DatePickerDialog.OnDateSetListener callBack;
    private int year;
    private int month;
    private int day;

    public void setCallBack(DatePickerDialog.OnDateSetListener callback) {
        callBack = callback;
    }

    @Override
    public void setArguments(Bundle args) {
        // Missing keys read as 0, and null args throws here. Month is handed unchanged to
        // DatePickerDialog, which counts months from 0.
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A rebuilt fragment would get its arguments without setArguments, and no callback:
        // keeping the instance keeps both across a rotation.
        setRetainInstance(true);
        return new DatePickerDialog(getActivity(), callBack, year, month, day);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // Keeps the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
