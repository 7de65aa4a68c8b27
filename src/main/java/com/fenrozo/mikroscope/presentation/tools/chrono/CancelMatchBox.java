/*
 * Builds a yes/no alert asking whether to stop the match timer. Yes hands this fragment and the
 * activity's base context to CancelMatchAlertListener; no hands this fragment to
 * DismissMatchBoxListener. Whatever the answer, destroying the fragment also finishes the hosting
 * activity.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;

import unnamed.CancelMatchAlertListener;
import unnamed.DismissMatchBoxListener;

/**
 * Yes/no confirmation for stopping the match timer.
 */
public class CancelMatchBox extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.debug("CancelBox.onCreateDialog", "Start");

        // getActivity is only non-null while the fragment is attached, which holds when the dialog
        // is built.
        Context context = getActivity().getBaseContext();

        // The builder takes the activity itself, so the dialog uses the activity's theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set the dialog title
        builder.setTitle(getString(R.string.app_name));

        // Set the action buttons
        builder.setMessage(getString(R.string.message_stopchrono));
        // The listener receives the base context, not the hosting activity.
        builder.setPositiveButton(getString(R.string.button_yes), new CancelMatchAlertListener(this, context));
        builder.setNegativeButton(getString(R.string.button_no), new DismissMatchBoxListener(this));
        // CancelPlayerBox builds the same dialog with the same message; only the listener classes
        // differ.
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // The parent's cleanup runs first, then the host is closed.
        super.onDestroy();
        // Any way of closing the dialog finishes the host activity, so it never stays open empty.
        getActivity().finish();
    }
}
