/*
 * Holds a bus and an event and, when run, passes both to MainThreadBus.invokeSuperPost, so the
 * post happens on whichever thread runs this runnable.
 */
package unnamed;

import com.fenrozo.mikroscope.service.bus.MainThreadBus;

public final class BusPostRunnable implements Runnable {
    final MainThreadBus bus;
    final Object event;

    public BusPostRunnable(MainThreadBus bus, Object event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public final void run() {
        MainThreadBus.invokeSuperPost(this.bus, this.event);
    }
}
