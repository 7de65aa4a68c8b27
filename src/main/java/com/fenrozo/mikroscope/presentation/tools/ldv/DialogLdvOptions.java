/*
 * Options dialog for the grid, showing a check box for automatic sizing and two seek bars for the
 * row and column counts, all filled from PreferencesManager. The seek bars are disabled while
 * automatic sizing is on. Change handling lives in separate listener classes, which reach the
 * dialog's views through the static accessors. The OK button posts a RefreshFragmentEvent carrying
 * the grid screen's drawer id and then closes the dialog.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.RefreshFragmentEvent;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import timber.log.Timber;

import unnamed.LdvAutoCheckListener;
import unnamed.LdvRowsSeekListener;
import unnamed.LdvColsSeekListener;

public class DialogLdvOptions extends DialogFragment
        implements DialogInterface.OnClickListener {


    private View dialogView;

    private CheckBox autoCheckBox;

    private TextView rowsLabel;

    private TextView colsLabel;

    private SeekBar rowsSeekBar;

    private SeekBar colsSeekBar;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static DialogLdvOptions newInstance() {
        DialogLdvOptions mInstance = new DialogLdvOptions();
        Bundle args = new Bundle();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        L.debug("DialogLdvOptions.onCreateDialog", "Start");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent; the builder attaches it as the dialog's content.
        dialogView = inflater.inflate(R.layout.dialog_ldv_options, null);

        builder.setPositiveButton(getStringRes(R.string.ok_text), this);
        builder.setView(dialogView);

        autoCheckBox = (CheckBox) dialogView.findViewById(R.id.ldv_auto_checkbox);
        rowsLabel = (TextView) dialogView.findViewById(R.id.ldv_rows_label);
        colsLabel = (TextView) dialogView.findViewById(R.id.ldv_cols_label);
        rowsSeekBar = (SeekBar) dialogView.findViewById(R.id.ldv_rows_seekbar);
        colsSeekBar = (SeekBar) dialogView.findViewById(R.id.ldv_cols_seekbar);

        // Each label is the resource text with the stored count appended to it.
        rowsLabel.setText(getStringRes(R.string.nbr_rows) + String.valueOf(PreferencesManager.getInstance().getLdvNumOfRows()));
        colsLabel.setText(getStringRes(R.string.nbr_cols) + String.valueOf(PreferencesManager.getInstance().getLdvNumOfCols()));

        autoCheckBox.setChecked(PreferencesManager.getInstance().getLdvAuto());

        // Progress is set before initializeEvents attaches the listeners, so these first values
        // never reach them.
        colsSeekBar.setProgress(PreferencesManager.getInstance().getLdvNumOfCols());
        rowsSeekBar.setProgress(PreferencesManager.getInstance().getLdvNumOfRows());

        // In automatic mode FragmentLDV works the counts out from the screen size, so the seek
        // bars are disabled and the check box shows the auto_true text.
        if (PreferencesManager.getInstance().getLdvAuto()) {
            colsSeekBar.setEnabled(false);
            rowsSeekBar.setEnabled(false);
            autoCheckBox.setText(getStringRes(R.string.auto_true));
        } else {
            colsSeekBar.setEnabled(true);
            rowsSeekBar.setEnabled(true);
            autoCheckBox.setText(getStringRes(R.string.auto_false));
        }

        initializeEvents();

        return builder.create();
    }

    /**
     * Must run after onCreateDialog has looked up the views, since it attaches listeners to those
     * fields; each listener gets this dialog so it can reach them.
     */
    public void initializeEvents() {
        autoCheckBox.setOnClickListener(new LdvAutoCheckListener(this));
        rowsSeekBar.setOnSeekBarChangeListener(new LdvRowsSeekListener(this));
        colsSeekBar.setOnSeekBarChangeListener(new LdvColsSeekListener(this));
    }

    private String getStringRes(int id) {
        return getActivity().getResources().getString(id);
    }

    /**
     * Posts the refresh event on the shared bus and then cancels the dialog, whichever button
     * triggered it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Timber.d("Post on bus : ShowLdvOptionsEvent");
        BusProvider.getInstance().post(new RefreshFragmentEvent(R.id.title_drawer_ldv));
        getDialog().cancel();
    }

    /**
     * Static accessors hand other classes the dialog's private views and its string lookup; the
     * views stay null until onCreateDialog has run.
     */
    public static SeekBar getColsSeekBar(DialogLdvOptions dialogLdvOptions) {
        return dialogLdvOptions.colsSeekBar;
    }

    public static String getStringRes(DialogLdvOptions dialogLdvOptions, int id) {
        return dialogLdvOptions.getStringRes(id);
    }

    public static SeekBar getRowsSeekBar(DialogLdvOptions dialogLdvOptions) {
        return dialogLdvOptions.rowsSeekBar;
    }

    public static CheckBox getAutoCheckBox(DialogLdvOptions dialogLdvOptions) {
        return dialogLdvOptions.autoCheckBox;
    }

    public static TextView getRowsLabel(DialogLdvOptions dialogLdvOptions) {
        return dialogLdvOptions.rowsLabel;
    }

    public static TextView getColsLabel(DialogLdvOptions dialogLdvOptions) {
        return dialogLdvOptions.colsLabel;
    }
}
