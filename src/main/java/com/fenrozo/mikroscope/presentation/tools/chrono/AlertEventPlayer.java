/*
 * Alarm dialog for the player chrono. It wakes the screen and shows over the lock screen, plays a
 * default sound on the alarm stream unless that stream is muted, and offers an OK button handled
 * by FinishPlayerAlertListener. The sound player is created in onCreateDialog and stopped and
 * released in onDestroy, which then finishes the host activity, such as ActivityAlertPlayer.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;

import java.io.IOException;

import unnamed.FinishPlayerAlertListener;

public class AlertEventPlayer extends DialogFragment {

    /**
     * Created in onCreateDialog and released in onDestroy; it cannot be reused after release.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The flags go on the host activity's window, so the alert can appear over the lock screen
        // and the screen stays on while it shows.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Set the dialog title
        builder.setTitle(getString(R.string.app_name));

        // Set the action buttons
        builder.setMessage(getString(R.string.chrono_alert_message));
        builder.setPositiveButton(getString(R.string.button_ok), new FinishPlayerAlertListener(this));

        Context context = getActivity().getBaseContext();
        // notification sound
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // Fallback order is alarm, then notification, then ringtone default; each one is tried
        // only when the one before gives null.
        if (notification == null) {
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (notification == null) {
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }
        }

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, notification);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // A zero alarm volume skips prepare and start, so no sound plays but the dialog still
            // shows.
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                // prepare is synchronous and loads the sound before start.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (IOException e) {
            // I/O failures are only logged; the dialog is still built and returned.
            L.e("AlertEventPlayer.onCreateDialog", e);
        }

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here ends the sound however the dialog was closed.
        mediaPlayer.stop();
        mediaPlayer.release();
        // Finishing the host activity closes that screen along with the dialog.
        getActivity().finish();
    }
}
