/*
 * Activity with no layout of its own, whose only content is a single dialog.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;

/**
 * Only shows CancelMatchBox, which finishes this activity when the dialog is destroyed.
 */
public class ActivityConfigMatch extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The log tag is the same one ActivityConfigPlayer uses, so entries from the two
        // activities look alike in the log.
        L.debug("ActivityConfig.onCreate", "Start");

        CancelMatchBox cancelBox = new CancelMatchBox();
        cancelBox.show(getSupportFragmentManager(), getString(R.string.app_name));
    }
}
