/*
 * Drives the settings screen the way a user does. open() builds the activity, drains the main
 * looper and returns the fragment held in the container. row() finds a preference's list position
 * by key, and tap() clicks that row and drains the looper again. Each test then inspects what the
 * click started, such as an activity or a service intent with its extras, or what it changed in
 * the cloud connection, the local database or the preferences. Tests that need a signed-in user
 * start the cloud test server and log in before open(), because which connect or disconnect row
 * appears depends on that state.
 */
package com.fenrozo.mikroscope.presentation.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.helper.resource.ResourceDownloaderService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.logs.LogListActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's items, tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    /**
     * Set by open(); later checks read the started intents from this activity's shadow, so open()
     * must run before them.
     */
    private PreferenceActivity activity;

    private SettingsFragment open() {
        activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        // Runs the work posted to the main thread during setup before the container is searched,
        // so the fragment lookup sees the finished screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row of that key, or null when the screen does not show it. */
    private static Integer row(SettingsFragment settings, String key) {
        // Scans every adapter position and compares with key.equals, so rows whose key is null are
        // skipped instead of throwing; the Integer return lets absence be null.
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) return i;
        }
        return null;
    }

    private static void tap(SettingsFragment settings, String key) {
        ListView list = settings.getListView();
        // Unboxing row()'s result means tapping a key the screen does not show throws a
        // NullPointerException instead of clicking some other row.
        int i = row(settings, key);
        // The position is passed as both position and id, and the row view is freshly built for
        // the click.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectOpensTheLogin() {
        SettingsFragment settings = open();
        // With no user connected the disconnect row is absent, and only the connect row can be
        // tapped.
        assertNull(row(settings, "btnParseDisconnect"));
        tap(settings, "btnParseConnect");
        // The login screen is started for a result, so it is read from the for-result queue rather
        // than the plain started-activity queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void disconnectLogsOut() throws Exception {
        CloudTestServer.start();
        CloudTestServer.logInNewUser("settings");
        SettingsFragment settings = open();
        assertNull(row(settings, "btnParseConnect"));
        tap(settings, "btnParseDisconnect");
        // The disconnect result arrives asynchronously. The loop polls for its toast for up to 10
        // seconds, sleeping 10 ms and draining the main looper on each pass so posted callbacks
        // can run.
        long end = System.currentTimeMillis() + 10000;
        while (!"Disconnected...".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted again after the loop, so a timeout fails showing the toast text actually seen.
        assertEquals("Disconnected...", ShadowToast.getTextOfLatestToast());
        assertFalse(CloudManager.getInstance().isConnected());
        // Looked up again instead of reusing the earlier reference, so the checks read whatever
        // fragment now sits in the container.
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNull(row(settings, "btnParseDisconnect"));
        assertNotNull(row(settings, "btnParseConnect"));
    }

    @Test
    public void forceResyncClearsTheLocalTablesAndSyncsAll() throws Exception {
        CloudTestServer.start();
        CloudTestServer.logInNewUser("resync");
        // A team owned by the logged-in user is stored first, so the resync's clearing of the team
        // table becomes observable.
        Team team = new Team();
        team.setUserId(CloudManager.getInstance().getConnectedUser().getUserId());
        team.setLabel("old");
        LocalDatabaseHelper.getDao().getTeamDao().insert(team);
        tap(open(), "btnParseRefresh");
        // The count is read right after the tap with no waiting, so the clearing has to happen
        // before the tap returns.
        assertEquals(0, LocalDatabaseHelper.getDao().getTeamDao().count());
        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(SyncIntentService.class.getName(), sync.getComponent().getClassName());
        // The resync asks the sync service for the whole set by putting "all" in the CLASSNAME
        // extra.
        assertEquals("all", sync.getStringExtra("CLASSNAME"));
    }

    @Test
    public void eachDownloadItemStartsTheDownloaderWithItsType() {
        SettingsFragment settings = open();
        // Each pair is a preference key and the TYPE extra its tap must put on the downloader
        // intent.
        String[][] items = {{"btnDownloadAll", "all"}, {"btnDownloadCard", "card"}, {"btnDownloadBack", "back"}, {"btnDownloadFigurine", "figurine"}};
        for (String[] item : items) {
            tap(settings, item[0]);
            // getNextStartedService pops the queue, so each pass sees only the intent started by
            // its own tap.
            Intent download = shadowOf(activity).getNextStartedService();
            assertEquals(ResourceDownloaderService.class.getName(), download.getComponent().getClassName());
            assertEquals(item[1], download.getStringExtra("TYPE"));
        }
        // Only the latest toast is checked, after all four taps.
        assertEquals(activity.getString(R.string.resource_download_start), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageSwitchesSetWhatTheImageScreensRead() {
        SettingsFragment settings = open();
        // Toggling card and figurine makes them read false while the untouched back switch still
        // reads true, which shows all three start switched on.
        tap(settings, "showCard");
        tap(settings, "showFigurine");
        assertFalse(PreferencesManager.getInstance().showCard());
        assertTrue(PreferencesManager.getInstance().showBack());
        assertFalse(PreferencesManager.getInstance().showFigurine());
    }

    @Test
    public void versionLineShowsTheStaticDatabaseVersionAndOpensTheLogList() {
        SettingsFragment settings = open();
        // The summary is compared exactly, including the two spaces before the parenthesised part.
        assertEquals("1.0  (en)", settings.findPreference("pref_version_database_subtitle").getSummary());
        tap(settings, "pref_version_database_subtitle");
        // This tap uses a plain start, so the intent comes from the ordinary started-activity
        // queue.
        assertEquals(LogListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
