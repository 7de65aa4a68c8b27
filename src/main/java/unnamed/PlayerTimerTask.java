/*
 * Timer tick for the player countdown. Each run works out the whole seconds left until a fixed end
 * time and formats them as minutes and zero-padded seconds, or as the time-over text. It then
 * updates the ongoing notification and posts the same seconds and text on the chrono bus.
 */
package unnamed;

import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.tools.chrono.ServiceNotificationPlayer;
import com.fenrozo.mikroscope.service.bus.BusChronoProvider;
import com.fenrozo.mikroscope.service.bus.events.ChronoPlayerTimeChangedEvent;

import java.util.TimerTask;

public final class PlayerTimerTask extends TimerTask{


	public PlayerTimerTask(ServiceNotificationPlayer source, long duration, NotificationCompat.Builder builder, NotificationManager manager){
		super();
		player = source;
		// Though the parameter is called duration, run treats this as an absolute end instant in
		// epoch milliseconds, since it subtracts the current time from it.
		endTimeMillis = duration;
		this.builder = builder;
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		// Seconds left until the end time
		long myTime = ((endTimeMillis - System.currentTimeMillis()) / 1000);

		// Format time string for notification manager
		String strTime = myTime < 0 ? (player.getString(R.string.chrono_time_over)) : ((myTime / 60) + ":");
		// Example: 125 s left gives "2:" plus "05", so "2:05". Negative values keep the time-over
		// text unpadded. The division truncates toward zero, so 999 ms past the end still shows
		// "0:00".
		if (myTime >= 0) {
			strTime += (myTime % 60 < 10) ? "0" : "";
			strTime += (myTime % 60);
		}
		builder.setContentText(strTime);
		// The fixed notification id makes each tick replace the same notification, and the event
		// carries the raw seconds, which can be negative.
		manager.notify(ServiceNotificationPlayer.getNotificationId(), builder.build());

		// Notify receivers
		BusChronoProvider.getInstance().post(new ChronoPlayerTimeChangedEvent(myTime,strTime));
	}
	
	private final ServiceNotificationPlayer player;
	private final long endTimeMillis;
	private final NotificationCompat.Builder builder;
	private final NotificationManager manager;

}
