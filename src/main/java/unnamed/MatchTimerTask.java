/*
 * Timer tick for the match countdown. Each run works out the whole seconds left until a fixed end
 * time and formats them as minutes and zero-padded seconds, or as the time-over text. It then
 * updates the ongoing notification and posts the same seconds and text on the chrono bus.
 */
package unnamed;

import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.chrono.ServiceNotificationMatch;
import com.fenrozo.mikroscope.service.bus.BusChronoProvider;
import com.fenrozo.mikroscope.service.bus.events.ChronoGameTimeChangedEvent;

import java.util.TimerTask;

public final class MatchTimerTask extends TimerTask
{


    public MatchTimerTask(ServiceNotificationMatch source, long duration, NotificationCompat.Builder builder, NotificationManager manager)
    {
        super();
        match = source;
        // Though the parameter is called duration, run treats this as an absolute end instant in
        // epoch milliseconds, since it subtracts the current time from it.
        endTimeMillis = duration;
        this.builder = builder;
        this.manager = manager;
    }

    public final void run()
    {
        long myTime = (endTimeMillis - System.currentTimeMillis()) / 1000;

        // Example: 125 s left gives "2:" plus "05", so "2:05". Negative values give the time-over
        // string and skip the padding. The division truncates toward zero, so 999 ms past the end
        // still counts as 0 and shows "0:00".
        String strTime = myTime < 0 ? (match.getString(R.string.chrono_time_over)) : ((myTime / 60) + ":");
        if (myTime >= 0) {
            strTime += myTime % 60 < 10 ? "0" : "";
            strTime += myTime % 60;
        }
        builder.setContentText(strTime);
        // Reusing the notification id updates the same notification in place on every tick instead
        // of adding a new one.
        manager.notify(ServiceNotificationMatch.getNotificationId(), builder.build());

        // Listeners get the raw seconds, which can be negative, along with the text that was
        // shown.
        BusChronoProvider.getInstance().post(new ChronoGameTimeChangedEvent(myTime,strTime));
    }

    private final ServiceNotificationMatch match;
    private final long endTimeMillis;
    private final NotificationCompat.Builder builder;
    private final NotificationManager manager;

}
