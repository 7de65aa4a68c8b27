/*
 * Shows an ongoing match chrono notification and hands it to a timer task that runs once a second
 * with the end time, the notification builder and the notification manager. The task runs until a
 * ChronoGameStopEvent arrives or the service is destroyed. onStartCommand registers the service on
 * the Otto bus, posts the notification and starts the schedule. handleChronoMatchStopEvent only
 * stops the timer, while onDestroy unregisters from the bus, removes the notification and stops
 * the timer. Tapping the notification opens ActivityConfigMatch, and its replay button sends a
 * broadcast to the nested receiver, which starts the match alarm through NotificationHelper.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.NotificationHelper;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.ChronoGameStopEvent;
import com.squareup.otto.Subscribe;

import java.util.Timer;

import unnamed.MatchTimerTask;

/*
 * Service that shows the match notification and keeps it updated
 * (every second, until the chrono is stopped)
 */
public class ServiceNotificationMatch extends Service {
    /**
     * Extra key for the match end time, read as a long; when the key is missing the end time
     * becomes 0.
     */
    public static final String PARAM_ENDTIME = "PARAM_ENDTIME";

    /**
     * Id 2 differs from the player service's id 1, so the two chrono notifications can be shown
     * together instead of replacing each other; notify and cancel both go through it.
     */
    private static int notificationId = 2;
    private final int updateIntervalMs = 1000; //Every second
    private Timer timer = new Timer();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /*
     * Cancel the notification
     */
    @Override
    public void onDestroy() {
        L.debug("ServiceUpdateNotification.onDestroy", "Start");
        // Unregistering stops the bus from delivering stop events to a destroyed service.
        BusProvider.getInstance().unregister(this);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notificationId);

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.debug("ServiceUpdateNotification.onStartCommand", "Start");
        // Registration is what lets handleChronoMatchStopEvent receive ChronoGameStopEvent.
        BusProvider.getInstance().register(this);

        Bundle extras = intent.getExtras();
        long endTime = extras.getLong(PARAM_ENDTIME, 0);

        Intent notificationIntent = new Intent(getApplication().getBaseContext(), ActivityConfigMatch.class);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for the same intent, so the tap
        // target is rebuilt on every start.
        PendingIntent contentIntent = PendingIntent.getActivity(this.getBaseContext(), 0x000, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent broadcastIntent = new Intent(this, notifButtonListener.class);
        PendingIntent pendingButtonIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, 0);

        Bitmap picture = BitmapFactory.decodeResource(this.getResources(), R.drawable.chrono_notification_picture);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_hourglass_white_48dp)
                .setLargeIcon(picture)
                .setContentTitle(getString(R.string.chrono_notification_title))
                .setContentText(getString(R.string.chrono_notification_text))
                .addAction(R.drawable.ic_replay_white_36dp, getString(R.string.chrono_notification_replay), pendingButtonIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The timer task below gets this same builder and manager for its updates, and its first
        // run has no delay.
        mNotificationManager.notify(notificationId, mBuilder.build());

        // Update the notification every second
        timer.scheduleAtFixedRate(new MatchTimerTask(this, endTime, mBuilder, mNotificationManager), 0, updateIntervalMs);

        // A restart after the system kills the service gets this intent, and so the end time, back.
        return START_REDELIVER_INTENT;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    @Subscribe
    public void handleChronoMatchStopEvent(ChronoGameStopEvent event) {
        // Stopping the timer ends the updates but leaves the notification shown; only onDestroy
        // removes it.
        timer.cancel();
    }

    public static class notifButtonListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            L.debug("notifButtonListener.onReceive", "Start");

            NotificationHelper.runAlarmMatch(context);
        }
    }
}
