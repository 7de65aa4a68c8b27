/*
 * Drives the chrono tool end to end under Robolectric. Durations come from PreferencesManager and
 * change through the screen's buttons. A start button schedules an alarm for an alert activity and
 * starts a notification service, and the countdown must then appear both on screen and in the
 * notification. Every service started is kept in one list and destroyed after the test; the alert
 * and config activities are then built from the alarms and checked for their dialogs. The other
 * tests call the player timer task and the services' start command directly, and switch tabs in
 * the tools activity.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PlayerTimerTask;

/** The chrono from the drawer: durations from preferences, countdown, notification, alarm and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class FragmentChronoTest {

    /**
     * Services, alarms and notifications are all looked up through this application, so the
     * shadows read here see what the app posted.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Every service a test creates, destroyed in close so that none outlives its test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Built inside a test after the preferences it must read are set, and null in tests that never
     * start it.
     */
    private ActivityController<MainActivity> app;

    @Before
    public void alarmSound() {
        // the host's media player stand-in plays only sounds it was told of
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        if (app != null) {
            app.pause().stop().destroy();
        }
    }

    @Test
    public void matchAndPlayerTimersCountDownFromTheirDurationsAndRaiseTheAlarm() throws Exception {
        // Set before the activity exists, so the screen reads them when it is built.
        PreferencesManager.getInstance().setChronoMatchDuration(2);
        PreferencesManager.getInstance().setChronoPlayerDuration(1);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        View chrono = ToolsTestScreens.open(app.get(), R.id.title_drawer_chrono).getView();
        assertEquals("2 minutes", text(chrono, R.id.txt_match_time));
        assertEquals("1 minutes", text(chrono, R.id.txt_player_time));

        click(chrono, R.id.btn_match_add);
        click(chrono, R.id.btn_match_add);
        click(chrono, R.id.btn_match_sub);
        click(chrono, R.id.btn_player_add);
        // Match: 2 + 1 + 1 - 1 = 3; player: 1 + 1 = 2. Each click writes its preference at once,
        // as the next two asserts show.
        assertEquals("3 minutes", text(chrono, R.id.txt_match_time));
        assertEquals(3, PreferencesManager.getInstance().getChronoMatchDuration());
        assertEquals(2, PreferencesManager.getInstance().getChronoPlayerDuration());

        start(chrono, R.id.btn_match_start, ServiceNotificationMatch.class, ActivityAlertMatch.class, 3);
        // At 3 minutes the display first reads 3:00 or 2:59 or lower, so the pattern allows a
        // leading 2 or 3. The match notification has id 2 and the player's has id 1.
        countsDown(chrono, R.id.game_chrono, 2, "[23]:[0-5][0-9]");
        start(chrono, R.id.btn_player_start, ServiceNotificationPlayer.class, ActivityAlertPlayer.class, 2);
        countsDown(chrono, R.id.player_chrono, 1, "[12]:[0-5][0-9]");

        // replay, from the match notification's button: the match alarm and its service start again
        shadowOf(context).clearStartedServices();
        // Clearing the started services first makes the service read below one that this action
        // started. The first action of notification 2 is its replay button, and sending its
        // PendingIntent then idling does what a tap would.
        shadowOf(notificationManager()).getNotification(2).actions[0].actionIntent.send();
        ToolsTestScreens.idle();
        assertEquals(ServiceNotificationMatch.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());

        // stop: the match countdown no longer changes
        click(chrono, R.id.btn_match_stop);
        ((TextView) chrono.findViewById(R.id.game_chrono)).setText("stopped");
        // This is a real wall-clock wait: a countdown still running would replace the marker text
        // within these 1.5 s, and the idle runs any update it posted.
        Thread.sleep(1500);
        ToolsTestScreens.idle();
        assertEquals("stopped", text(chrono, R.id.game_chrono));

        alarmGoesOff(ActivityAlertMatch.class, ServiceNotificationMatch.class);
        alarmGoesOff(ActivityAlertPlayer.class, ServiceNotificationPlayer.class);
        cancelFromNotification(ActivityConfigMatch.class, ActivityAlertMatch.class, ServiceNotificationMatch.class);
        cancelFromNotification(ActivityConfigPlayer.class, ActivityAlertPlayer.class, ServiceNotificationPlayer.class);
    }

    @Test
    public void timerShowsMinutesAndSecondsLeftThenTimeOver() {
        // Only created, because the task below is run by hand against this service.
        ServiceController<ServiceNotificationPlayer> service = Robolectric.buildService(ServiceNotificationPlayer.class).create();
        // Android will not post a notification that has no small icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_hourglass_white_48dp);

        // 65500 ms left shows 1:05 and 9500 ms shows 0:09, so seconds are cut rather than rounded;
        // an end time already past gives the over text. All three runs update notification 1.
        new PlayerTimerTask(service.get(), System.currentTimeMillis() + 65500, builder, notificationManager()).run();
        assertEquals("1:05", notificationText(1));
        new PlayerTimerTask(service.get(), System.currentTimeMillis() + 9500, builder, notificationManager()).run();
        assertEquals("0:09", notificationText(1));
        new PlayerTimerTask(service.get(), System.currentTimeMillis() - 2000, builder, notificationManager()).run();
        assertEquals("Time over", notificationText(1));
    }

    @Test
    public void notificationServicesGetTheirEndTimeBackWhenTheSystemRestartsThem() {
        for (Class<? extends Service> type : Arrays.asList(ServiceNotificationMatch.class, ServiceNotificationPlayer.class)) {
            // Both service types read the end time under ServiceNotificationMatch's PARAM_ENDTIME
            // key.
            Intent start = new Intent(context, type).putExtra(ServiceNotificationMatch.PARAM_ENDTIME, System.currentTimeMillis() + 60000);
            ServiceController<? extends Service> service = Robolectric.buildService(type, start).create();
            services.add(service);
            // a sticky service comes back with no intent, so no end time; a redelivered one gets its intent again
            assertEquals(Service.START_REDELIVER_INTENT, service.get().onStartCommand(start, 0, 1));
        }
    }

    @Test
    public void switchingToolsTabsKeepsTheStoredDurations() {
        PreferencesManager.getInstance().setChronoMatchDuration(45);
        PreferencesManager.getInstance().setChronoPlayerDuration(2);
        ActivityController<ToolsActivity> tools = Robolectric.buildActivity(ToolsActivity.class).setup();
        View first = tools.get().findViewById(R.id.txt_match_time);
        ViewGroup headers = (ViewGroup) ((ViewGroup) tools.get().findViewById(R.id.tabs)).getChildAt(0);
        // tab by tab to the effect areas, which drops the chrono page's view, and back
        for (int tab : new int[]{1, 2, 0}) {
            headers.getChildAt(tab).performClick();
            ToolsTestScreens.idle();
        }

        View screen = tools.get().getWindow().getDecorView();
        // A different view object proves the chrono page was rebuilt, so the texts below come from
        // the stored preferences and not from surviving views.
        assertNotSame(first, screen.findViewById(R.id.txt_match_time));
        assertEquals("45 minutes", text(screen, R.id.txt_match_time));
        assertEquals("2 minutes", text(screen, R.id.txt_player_time));
        assertEquals(45, PreferencesManager.getInstance().getChronoMatchDuration());
        assertEquals(2, PreferencesManager.getInstance().getChronoPlayerDuration());
        // Built locally rather than in app, so this test tears it down itself.
        tools.pause().stop().destroy();
    }

    /** Start button: an alarm for the alert screen at the end of the duration, and the notification service. */
    private void start(View chrono, int button, Class<? extends Service> service, Class<?> alert, int minutes) {
        // Forgets earlier starts, so the next started service is the one from this click.
        shadowOf(context).clearStartedServices();
        long before = System.currentTimeMillis();
        click(chrono, button);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(alert);
        // The alarm must sit one duration after the click: for 3 minutes it lies between before +
        // 180000 and now + 180000 ms.
        assertTrue(alarm.triggerAtTime >= before + minutes * 60000L);
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + minutes * 60000L);
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // Runs the service with the intent the fragment sent, as the system would, and keeps its
        // controller for close.
        services.add(Robolectric.buildService(service, started).create().startCommand(0, 1));
    }

    /** The countdown shows on the screen and in the notification. */
    private void countsDown(View chrono, int label, int notificationId, String time) throws Exception {
        ToolsTestScreens.idleUntil(() -> text(chrono, label).matches(time));
        // idleUntil gives up silently after 10 s, so the text is asserted again here, with the
        // text itself as the failure message.
        assertTrue(text(chrono, label), text(chrono, label).matches(time));
        assertTrue(notificationText(notificationId).matches(time));
    }

    /** The alarm opens the alert (sound, message); it stops the notification service and OK closes it. */
    private void alarmGoesOff(Class<? extends FragmentActivity> alert, Class<? extends Service> service) {
        // The intent the alarm's PendingIntent would deliver, so the alert is started exactly as
        // the alarm would start it.
        Intent intent = shadowOf(alarmFor(alert).operation).getSavedIntent();
        while (shadowOf(context).getNextStoppedService() != null) {
            // only the services stopped from here on count
        }
        // Setting up the alert with that intent takes it through create, start and resume; its
        // dialog and the service stop have to happen by then.
        FragmentActivity activity = Robolectric.buildActivity(alert, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Time is over!", shadowOf(dialog).getMessage().toString());
        assertEquals(service.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolsTestScreens.idle();
        assertTrue(activity.isFinishing());
    }

    /** A tap on the notification asks whether to stop the chrono: yes cancels its alarm and stops its service. */
    private void cancelFromNotification(Class<? extends FragmentActivity> config, Class<?> alert, Class<? extends Service> service) {
        while (shadowOf(context).getNextStoppedService() != null) {
            // only the services stopped from here on count
        }
        // The confirmation dialog must already be showing once the config activity is set up.
        FragmentActivity activity = Robolectric.buildActivity(config).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stop the chrono?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ToolsTestScreens.idle();
        // Any alarm left for this alert must have a cancelled PendingIntent; alarms for other
        // screens are ignored.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            String target = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
            assertFalse(target.equals(alert.getName()) && !shadowOf(alarm.operation).isCanceled());
        }
        assertEquals(service.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> alert) {
        // Keeps the last scheduled alarm whose intent opens the given screen. It returns null when
        // there is none, and the caller then fails with a NullPointerException.
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(alert.getName())) {
                found = alarm;
            }
        }
        return found;
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private String notificationText(int id) {
        Notification notification = shadowOf(notificationManager()).getNotification(id);
        // String.valueOf turns a missing text into "null", so a pattern match fails instead of
        // throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap, then the frame after it (the buttons ignore a second tap within one frame). */
    private static void click(View root, int id) {
        // Every tap in this class goes through here, so two consecutive clicks never fall in the
        // same frame.
        root.findViewById(id).performClick();
        ToolsTestScreens.idle();
    }
}
