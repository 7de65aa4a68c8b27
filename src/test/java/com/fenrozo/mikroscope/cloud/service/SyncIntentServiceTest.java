/*
 * Runs SyncIntentService end to end against the test server: rows are written locally or through a
 * second login's API, one class is synced, and both sides are checked. The sync helper runs the
 * intent on a background thread, drains the main looper so bus events arrive, and demands exactly
 * one completion event naming the synced class. A new user is signed up for every test, so the
 * server's lists start empty.
 */
package com.fenrozo.mikroscope.cloud.service;

import static com.fenrozo.mikroscope.cloud.CloudTestServer.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import bolts.Task;

import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.cloud.MikrocloudApiManager;
import com.fenrozo.mikroscope.cloud.MikrocloudApiManager.MikrocloudApiInterface;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseHelper;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sync of owned figurines, teams and matches through SyncIntentService against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncIntentServiceTest {

    private Customer user;

    public static class Completion {
        final List<String> classNames = new ArrayList<>();

        @Subscribe
        public void onSyncCompleted(SyncServiceCompletedEvent event) {
            classNames.add(event.Classname);
        }
    }

    @Before
    public void setUp() throws Exception {
        CloudTestServer.start();
        user = CloudTestServer.logInNewUser("sync");
    }

    /** Runs the service's intent on a worker thread, as Android does, and checks its completion event. */
    private static void sync(String className) throws Exception {
        final SyncIntentService service = Robolectric.buildIntentService(SyncIntentService.class).create().get();
        final Intent intent = new Intent().putExtra(SyncIntentService.PARAM_IN_CLASSNAME, className);
        Completion completion = new Completion();
        // Registered before the work starts, so no event is missed.
        BusProvider.getInstance().register(completion);
        // waitForCompletion blocks the test thread until onHandleIntent has returned on the bolts
        // background executor.
        Task.callInBackground(() -> {
            service.onHandleIntent(intent);
            return null;
        }).waitForCompletion();
        // Runs what is queued on the main looper, so events posted there reach the subscriber
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        BusProvider.getInstance().unregister(completion);
        // A missing, extra or differently named completion event fails here.
        assertEquals(Arrays.asList(className), completion.classNames);
        // Drops the DAO session's cached entities, so later reads load the rows the sync stored.
        LocalDatabaseHelper.getDao().clear();
    }

    /** The API as another login of the same user sees it. */
    private MikrocloudApiInterface otherLogin() throws Exception {
        // Logs in again with the same credentials before the API interface is fetched.
        CloudManager.getInstance().loginAsync(user.getEmail(), PASSWORD);
        return MikrocloudApiManager.getApiInterface();
    }

    /**
     * Asserts that the list has exactly one element and returns it.
     */
    private static <E> E only(List<E> list) {
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void figurinesGoBothWaysWithTheirDeletions() throws Exception {
        // Figurine 7 stays local throughout; figurine 8 is pushed, then deleted locally before the
        // second sync.
        Figurine kept = new Figurine();
        kept.setFigurineId(7);
        LocalDatabaseService.addFigurineDetail(kept);
        Figurine dropped = new Figurine();
        dropped.setFigurineId(8);
        LocalDatabaseService.addFigurineDetail(dropped);
        sync("Figurine");

        MikrocloudApiInterface api = otherLogin();
        assertEquals(2, api.getFigurines(user.getUserId(), null, null, null).execute().body().size());
        Figurine remoteKept = LocalDatabaseService.getFigurineDetail(kept.getId().longValue());
        // The first sync marks the pushed local row as synched.
        assertTrue(remoteKept.getIsSynched());
        remoteKept.setNote("signed");
        // Server-side edit, to be pulled by the next sync.
        api.updateFigurine(remoteKept).execute();
        Figurine added = new Figurine();
        added.setFigurineId(9);
        added = api.insertFigurine(added).execute().body();
        // Local deletion, to be pushed by the same sync that pulls the edit and figurine 9.
        LocalDatabaseService.deleteFigurineDetail(LocalDatabaseService.getFigurineDetail(dropped.getId().longValue()));
        sync("Figurine");

        List<Figurine> local = LocalDatabaseService.getAllFigurineDetail();
        assertEquals(2, local.size());
        // Local order is 7 then 9: the edit was pulled into 7 and the server-inserted 9 arrived.
        assertEquals("signed", local.get(0).getNote());
        assertEquals(9, local.get(1).getFigurineId());
        for (Figurine f : api.getFigurines(user.getUserId(), null, null, null).execute().body()) {
            // On the server only figurine 8 is flagged deleted, while 7 and 9 stay live.
            assertEquals(f.getFigurineId() == 8, f.getIsDeleted());
        }

        // A deletion made on the server removes figurine 9 locally on the next sync, leaving only
        // 7.
        added.setIsDeleted(true);
        api.updateFigurine(added).execute();
        sync("Figurine");
        assertEquals(7, only(LocalDatabaseService.getAllFigurineDetail()).getFigurineId());
    }

    @Test
    public void teamsAndMatchesGoBothWaysLinkedToTheirTeam() throws Exception {
        Team team = new Team();
        team.setLabel("Fire");
        team.setFigurineIdList(Arrays.asList(1L, 2L));
        LocalDatabaseService.addTeam(team);
        Match match = new Match();
        match.setLocalTeamId(team.getId());
        match.setScore("3-1");
        LocalDatabaseService.addMatch(match);
        // Team is synced before Match; the server's match is later found under the team's sync id,
        // so the local team link was carried over.
        sync("Team");
        sync("Match");

        MikrocloudApiInterface api = otherLogin();
        Team remoteTeam = only(api.getTeams(user.getUserId(), null, null, null).execute().body());
        assertEquals(Arrays.asList(1L, 2L), remoteTeam.getFigurineIdList());
        Match remoteMatch = only(api.getMatches(user.getUserId(), null, null, null, remoteTeam.getSyncId()).execute().body());
        assertEquals("3-1", remoteMatch.getScore());

        remoteTeam.setLabel("Water");
        api.updateTeam(remoteTeam).execute();
        remoteMatch.setIsDeleted(true);
        api.updateMatch(remoteMatch).execute();
        Match added = new Match();
        added.setTeamId(remoteTeam.getSyncId());
        added.setScore("0-2");
        // The new match is linked by the team's sync id, as the server knows it.
        api.insertMatch(added).execute();
        sync("Team");
        sync("Match");

        Team local = only(LocalDatabaseService.getAllTeam());
        assertEquals("Water", local.getLabel());
        // The renamed label came down, the match deleted remotely is gone, and only the new match
        // remains.
        assertEquals("0-2", only(LocalDatabaseService.getAllMatches(local)).getScore());
    }

    @Test
    public void fullSyncBringsTheUsersCloudDataToTheDevice() throws Exception {
        // Everything is created through the API, so the device starts with no rows.
        MikrocloudApiInterface api = otherLogin();
        // more than one page of the server's answers (100 rows)
        for (int id = 1; id <= 101; id++) {
            Figurine figurine = new Figurine();
            figurine.setFigurineId(id);
            api.insertFigurine(figurine).execute();
        }
        // exactly one page of teams and of matches
        String earthId = null;
        // Team 0 is Earth, and its sync id is kept so that every match hangs on it.
        for (int n = 0; n < 100; n++) {
            Team team = new Team();
            team.setLabel(n == 0 ? "Earth" : "Team " + n);
            String syncId = api.insertTeam(team).execute().body().getSyncId();
            if (n == 0) earthId = syncId;
        }
        for (int n = 0; n < 100; n++) {
            Match match = new Match();
            match.setTeamId(earthId);
            api.insertMatch(match).execute();
        }

        // One sync-all run must bring every class down and post a single completion event for
        // PARAM_VALUE_SYNC_ALL.
        sync(SyncIntentService.PARAM_VALUE_SYNC_ALL);

        assertEquals(101, LocalDatabaseService.getAllFigurineDetail().size());
        List<Team> teams = LocalDatabaseService.getAllTeam();
        assertEquals(100, teams.size());
        assertEquals("Earth", teams.get(0).getLabel());
        // All 100 matches were linked to Earth on the device.
        assertEquals(100, LocalDatabaseService.getAllMatches(teams.get(0)).size());
    }
}
