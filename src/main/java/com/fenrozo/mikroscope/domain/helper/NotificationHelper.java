/*
 * Schedules an end-of-timer alert for a player or a match. Each method reads a duration in minutes
 * from PreferencesManager and sets a wake-up alarm that opens the matching alert activity at that
 * time. It then restarts the matching notification service with the end time and shows a
 * confirmation toast. The two methods differ only in the preference, activity and service they
 * use.
 */
package com.fenrozo.mikroscope.domain.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.chrono.ActivityAlertMatch;
import com.fenrozo.mikroscope.presentation.tools.chrono.ActivityAlertPlayer;
import com.fenrozo.mikroscope.presentation.tools.chrono.ServiceNotificationMatch;
import com.fenrozo.mikroscope.presentation.tools.chrono.ServiceNotificationPlayer;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

public class NotificationHelper {

    /**
     * @brief Lance une notification pour signaler la fin d'un player
     */
    public static void runAlarmPlayer(Context context){
        L.debug("FragmentChrono.runAlarmPlayer", "Start");
        int seconde = 0;
        int minute = PreferencesManager.getInstance().getChronoPlayerDuration();
        // The delay is computed in int arithmetic before being added to the long clock. For
        // example, a 15-minute setting gives 900 seconds, then 900000 ms.
        int delay = seconde+minute*60; // en secondes
        delay = delay*1000; // mise en millisecondes
        long curt = System.currentTimeMillis(); // heure actuelle en millisecondes
        long eventTAlert = curt + delay;
        Intent intent = new Intent(context.getApplicationContext(), ActivityAlertPlayer.class);

        // FLAG_CANCEL_CURRENT cancels any earlier pending intent for this same activity intent and
        // request code 0, so a previously scheduled player alert is replaced by the new time.
        PendingIntent sender = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Lancer cette alarme dans delay millisecondes
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes an absolute wall-clock time in milliseconds and wakes the device when
        // it is reached.
        mgr.set(AlarmManager.RTC_WAKEUP, eventTAlert, sender);


        // The service is stopped before the start below, so it begins a new run with the new end
        // time extra instead of carrying on from its earlier run.
        context.stopService(new Intent(context, ServiceNotificationPlayer.class));

        Intent myService = new Intent(context, ServiceNotificationPlayer.class);
        myService.putExtra(ServiceNotificationPlayer.PARAM_ENDTIME,eventTAlert);

        context.startService(myService);

        Toast.makeText(context.getApplicationContext(), context.getString(R.string.chrono_set),Toast.LENGTH_LONG).show();
    }

    /**
     * @brief Lance une notification pour signaler la fin du match
     */
    public static void runAlarmMatch(Context context){
        L.debug("FragmentChrono.runAlarmMatch", "Start");
        int seconde = 0;
        int minute = PreferencesManager.getInstance().getChronoMatchDuration();
        int delay = seconde+minute*60; // en secondes
        delay = delay*1000; // mise en millisecondes
        long curt = System.currentTimeMillis(); // heure actuelle en millisecondes
        long eventTAlert = curt + delay;

        Intent intent = new Intent(context.getApplicationContext(), ActivityAlertMatch.class);

        // The same replacement rule applies here: a new match schedule cancels the previous match
        // alert but leaves the player alert alone.
        PendingIntent sender = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Lancer cette alarme dans delay millisecondes
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, eventTAlert, sender);

        context.stopService(new Intent(context, ServiceNotificationMatch.class));

        Intent myService = new Intent(context, ServiceNotificationMatch.class);
        myService.putExtra(ServiceNotificationMatch.PARAM_ENDTIME,eventTAlert);

        context.startService(myService);

        Toast.makeText(context.getApplicationContext(), context.getString(R.string.chrono_set),Toast.LENGTH_LONG).show();
    }
}
