/*
 * Shows the match alert dialog as soon as the activity is created and stops
 * ServiceNotificationMatch. AlertEventMatch finishes this activity when the dialog is destroyed.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrozo.mikroscope.R;

public class ActivityAlertMatch extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertEventMatch alert = new AlertEventMatch();
        // The app name string serves as the dialog fragment's tag.
        alert.show(getSupportFragmentManager(), getString(R.string.app_name));

        //stop service
        Intent backgroundService = new Intent(this, ServiceNotificationMatch.class);
        stopService(backgroundService);

    }

}
