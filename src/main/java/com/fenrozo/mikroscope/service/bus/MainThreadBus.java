/*
 * An Otto bus whose post delivers on Android's main thread: a call already on the main looper goes
 * straight to Bus.post, and any other call is queued on a main-looper Handler as a BusPostRunnable
 * holding this bus and the event.
 */
package com.fenrozo.mikroscope.service.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import unnamed.BusPostRunnable;

public class MainThreadBus extends Bus {

    private final Handler handler = new Handler(Looper.getMainLooper());

    // Events posted from another thread are delivered on the main thread
    @Override public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new BusPostRunnable(this, event));
        }
    }

    /**
     * Static bridge to the parent Bus.post for code outside this class; calling post instead would
     * repeat the thread check.
     */
    public static void invokeSuperPost(MainThreadBus bus, Object event) {
        bus.superPost(event);
    }

    private void superPost(Object event) {
        super.post(event);
    }
}
