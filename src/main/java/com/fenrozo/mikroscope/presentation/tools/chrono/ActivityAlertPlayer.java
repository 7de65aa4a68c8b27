/*
 * Shows the player alert dialog as soon as the activity is created and stops
 * ServiceNotificationPlayer. AlertEventPlayer finishes this activity when the dialog is destroyed.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrozo.mikroscope.R;

public class ActivityAlertPlayer extends FragmentActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertEventPlayer alert = new AlertEventPlayer();
        // The app name string serves as the dialog fragment's tag.
        alert.show(getSupportFragmentManager(), getString(R.string.app_name));

        //stop service
        Intent backgroundService = new Intent(this, ServiceNotificationPlayer.class);
        stopService(backgroundService);

    }

}
