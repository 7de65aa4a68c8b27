/*
 * Checks the state that application start leaves, with Robolectric running the test Application
 * before each test: database files in the files directory, empty local tables, the shipped English
 * static database and no connected user. The second test fakes a restart with a stored user and
 * one refresh for today, and expects sync services only for the classes not refreshed today, in a
 * fixed order.
 */
package com.fenrozo.mikroscope.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseHelper;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.Date;

/** Job 0: the manifest's Application starts: databases copied and opened, services set up, daily sync. */
@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void appStartCopiesTheDatabasesAndSetsUpTheServices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        assertEquals("static_en.db", AppContext.STATIC_DATABASE_NAME);
        assertTrue(new File(files, AppContext.LOCAL_DATABASE_NAME).exists());
        assertTrue(new File(files, AppContext.STATIC_DATABASE_NAME).exists());

        // the local store holds its tables
        assertEquals(0, LocalDatabaseHelper.getDao().getTeamDao().count());
        assertEquals(0, LocalDatabaseHelper.getDao().getRefreshDao().count());
        // the static store is the shipped one of the resources' language
        assertEquals("en", StaticDatabaseHelper.getInstance().mDaoSession.getParamDao().load("lang").getValue());
        assertEquals("", PreferencesManager.getInstance().getLastLoginUsed());
        assertFalse(CloudManager.getInstance().isConnected());
    }

    @Test
    public void restartWhenConnectedKeepsTheLocalStoreAndSyncsTheClassesNotRefreshedToday() throws Exception {
        PreferencesManager.getInstance().setConnectedUser("{\"id\":\"u1\",\"email\":\"u1@example.org\"}");
        // Figurine is recorded as refreshed today for u1, so the restart should skip it.
        Refresh.updateLastRefresh(LocalDatabaseHelper.getDao().getRefreshDao(), "Figurine", "u1", new Date());

        // a new start of the app (TestAppContext clears the singletons first)
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();

        // The user stored in preferences counts as connected after start.
        assertTrue(CloudManager.getInstance().isConnected());
        // Still one row: the existing local database was kept rather than copied over.
        assertEquals(1, LocalDatabaseHelper.getDao().getRefreshDao().count());
        ShadowApplication shadow = Shadows.shadowOf(app);
        // Team and then Match are started, in that order, and no service is started for Figurine.
        assertEquals("Team", shadow.getNextStartedService().getStringExtra("CLASSNAME"));
        assertEquals("Match", shadow.getNextStartedService().getStringExtra("CLASSNAME"));
        // Null means no further service was started.
        assertNull(shadow.getNextStartedService());
    }
}
