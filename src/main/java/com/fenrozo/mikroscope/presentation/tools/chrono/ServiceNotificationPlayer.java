/*
 * Shows an ongoing player chrono notification and refreshes it once a second through a
 * PlayerTimerTask that holds the end time, the builder and the notification manager.
 * onStartCommand registers on the Otto bus, posts the notification and schedules the task with no
 * initial delay. A ChronoPlayerStopEvent cancels only the timer. onDestroy unregisters, removes
 * the notification by its id and cancels the timer. A tap opens ActivityConfigPlayer, and the
 * replay action broadcasts to the nested receiver, which runs the player alarm via
 * NotificationHelper.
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
import com.fenrozo.mikroscope.service.bus.events.ChronoPlayerStopEvent;
import com.squareup.otto.Subscribe;

import java.util.Timer;

import unnamed.PlayerTimerTask;

/*
 * Service that shows the player notification and keeps it updated
 * (every second, until the chrono is stopped)
 */
public class ServiceNotificationPlayer extends Service {
    /**
     * Extra key holding the player's end time as a long; a missing key gives 0.
     */
    public static final String PARAM_ENDTIME = "PARAM_ENDTIME";

    /**
     * Id 1 is distinct from the match service's id 2, so each service posts and cancels only its
     * own notification.
     */
    private static int notificationId = 1;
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
        // Without unregistering, the bus would keep this destroyed instance as a subscriber for
        // stop events.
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
        // Registration makes handleChronoPlayerStopEvent a receiver of ChronoPlayerStopEvent.
        BusProvider.getInstance().register(this);

        Bundle extras = intent.getExtras();
        long endTime = extras.getLong(PARAM_ENDTIME, 0);

        Intent notificationIntent = new Intent(getApplication().getBaseContext(), ActivityConfigPlayer.class);
        // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for this intent, so each start
        // builds a fresh tap target.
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
        // The first notify happens here, before the task takes over the same builder and manager.
        mNotificationManager.notify(notificationId, mBuilder.build());

        // Update the notification every second
        timer.scheduleAtFixedRate(new PlayerTimerTask(this, endTime, mBuilder, mNotificationManager), 0, updateIntervalMs);

        // A restart after the system kills the service gets this intent, and so the end time, back.
        return START_REDELIVER_INTENT;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    @Subscribe
    public void handleChronoPlayerStopEvent(ChronoPlayerStopEvent event) {
        // Cancelling the timer freezes the notification at its last update; it stays visible until
        // onDestroy cancels it.
        timer.cancel();
    }

    public static class notifButtonListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            L.debug("notifButtonListener.onReceive", "Start");

            NotificationHelper.runAlarmPlayer(context);
        }
    }
}
