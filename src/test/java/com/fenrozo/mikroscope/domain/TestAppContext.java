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

/**
 * Robolectric uses this class (the manifest's Application name prefixed by "Test") in place of
 * AppContext. A device starts the Application once per process; Robolectric starts it again for
 * every test in the same JVM, so the app's first-call-wins singletons are cleared before
 * AppContext.onCreate runs (the databases they opened are closed), and each test gets its own fresh
 * databases and preferences.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        try {
            LocalDatabaseHelper.getDao().getDatabase().close();
            StaticDatabaseHelper.getInstance().mDaoSession.getDatabase().close();
        } catch (IllegalStateException firstStart) {
            // nothing opened yet
        }
        for (Class<?> c : new Class<?>[]{LocalDatabaseHelper.class, StaticDatabaseHelper.class,
                PreferencesManager.class, CloudManager.class, MikrocloudApiManager.class}) {
            clear(c, "instance");
        }
        clear(Picasso.class, "singleton");
        // screens of the previous test stay registered on the app's static buses
        for (Bus bus : new Bus[]{BusProvider.getInstance(), BusChronoProvider.getInstance()}) {
            try {
                Field f = Bus.class.getDeclaredField("handlersByType");
                f.setAccessible(true);
                ((Map<?, ?>) f.get(bus)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }

    private static void clear(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
