package unnamed;

import com.fenrozo.mikroscope.service.bus.MainThreadBus;

/**
 * Deferred post of one event, run on whichever thread executes this runnable.
 */
public final class BusPostRunnable implements Runnable {
    final MainThreadBus bus;
    final Object event;

    public BusPostRunnable(MainThreadBus paramMainThreadBus, Object paramObject) {
        this.bus = paramMainThreadBus;
        this.event = paramObject;
    }

    /**
     * Delegates to the bus's static helper with the stored bus and event.
     */
    @Override
    public final void run() {
        MainThreadBus.invokeSuperPost(this.bus, this.event);
    }
}
