/*
 * Resets state through two reflection helpers that look up a declared field by name, make it
 * accessible, and read or write it; a null owner addresses a static field, and any lookup failure
 * becomes an IllegalStateException, so setup stops at once.
 */
package com.fenrozo.mikroscope.domain;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.MikrocloudApiManager;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseHelper;
import com.fenrozo.mikroscope.service.bus.BusChronoProvider;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this class (the manifest's Application name prefixed by "Test") in place of
 * AppContext. A device starts the Application once per process; Robolectric starts it again for
 * every test in the same JVM, so the app's process-wide state is cleared before AppContext.onCreate
 * runs: the first-call-wins singletons (the databases they opened are closed), the screens of the
 * previous test still registered on the static buses, and ButterKnife's click gate, which a test
 * ending right after a click leaves shut. Each test gets its own fresh databases and preferences.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        try {
            // The databases are closed before the singletons are nulled, since afterwards nothing
            // would still reference them.
            LocalDatabaseHelper.getDao().getDatabase().close();
            StaticDatabaseHelper.getInstance().mDaoSession.getDatabase().close();
        } catch (IllegalStateException firstStart) {
            // nothing opened yet
        }
        // Each static instance is nulled, so the next access during super.onCreate builds a fresh
        // one.
        for (Class<?> c : new Class<?>[]{LocalDatabaseHelper.class, StaticDatabaseHelper.class,
                PreferencesManager.class, CloudManager.class, MikrocloudApiManager.class}) {
            set(c, null, "instance", null);
        }
        set(Picasso.class, null, "singleton", null);
        // Clearing the handler map drops every registered subscriber on both buses at once.
        for (Bus bus : new Bus[]{BusProvider.getInstance(), BusChronoProvider.getInstance()}) {
            ((Map<?, ?>) field(Bus.class, "handlersByType", bus)).clear();
        }
        set(DebouncingOnClickListener.class, null, "enabled", true);
        // Runs last, after the static enabled flag reopens the gate for all debounced listeners,
        // so the app starts against cleared state.
        super.onCreate();
    }

    private static Object field(Class<?> c, String name, Object owner) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked so that onCreate need not declare reflective exceptions.
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, Object owner, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
