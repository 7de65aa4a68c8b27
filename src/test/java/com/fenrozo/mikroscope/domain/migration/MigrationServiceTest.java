/*
 * Writes a JSON export into the app's private files under MigrationService.EXPORT_FILENAME, runs
 * the import, and reads the result back through LocalDatabaseService. Matches are tied to teams
 * through dropboxTeamId and dropboxId, and the imported data replaces whatever was stored before.
 * The assertions come straight after the import call, so they rely on the import having finished
 * when the call returns.
 */
package com.fenrozo.mikroscope.domain.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;

import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Job 32: the exported store in private storage replaces the local figurines, teams and matches. */
@RunWith(RobolectricTestRunner.class)
public class MigrationServiceTest {

    private static void addTeam(String label) throws Exception {
        Team team = new Team();
        team.setLabel(label);
        LocalDatabaseService.addTeam(team);
    }

    private static void importStore(String matches) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileOutputStream out = context.openFileOutput(MigrationService.EXPORT_FILENAME, Context.MODE_PRIVATE);
        // The file holds one figurine and one team whose figurineIds string "5;9" becomes the id
        // list [5, 9]. The given matches are spliced into the matches array, so callers pass
        // comma-separated match objects.
        out.write(("{\"figurines\":[{\"figurineId\":5,\"lang\":\"en\"}],"
                + "\"teams\":[{\"dropboxId\":\"d-team\",\"label\":\"Imported\",\"figurineIds\":\"5;9\"}],"
                + "\"matches\":[" + matches + "]}").getBytes("UTF-8"));
        out.close();

        MigrationService.importPrivateDropboxFileToLocalStoreAsync(context);
    }

    @Test
    public void importReplacesTheLocalStoreAndLinksMatchesToTheirTeam() throws Exception {
        // A team stored before the import must be gone afterwards, leaving only the imported team.
        addTeam("Before import");
        importStore("{\"dropboxTeamId\":\"d-team\",\"score\":\"3-1\"}");

        assertEquals(5L, LocalDatabaseService.getAllFigurineDetail().get(0).getFigurineId());
        List<Team> teams = LocalDatabaseService.getAllTeam();
        assertEquals(1, teams.size());
        assertEquals(Arrays.asList(5L, 9L), teams.get(0).getFigurineIdList());
        List<Match> matches = LocalDatabaseService.getAllMatches(teams.get(0));
        assertEquals(1, matches.size());
        assertEquals("3-1", matches.get(0).getScore());
    }

    @Test
    public void matchOfATeamNotExportedDoesNotStopTheImport() throws Exception {
        // The first match points at a team the file lacks. The import still goes on and stores the
        // second match, linked to the imported team.
        importStore("{\"dropboxTeamId\":\"gone\",\"score\":\"0-2\"},{\"dropboxTeamId\":\"d-team\",\"score\":\"3-1\"}");

        List<Match> matches = LocalDatabaseService.getAllMatches(LocalDatabaseService.getAllTeam().get(0));
        assertEquals("3-1", matches.get(0).getScore());
    }

    @Test
    public void hideHidesTheViewAndShowsItAgain() {
        View view = new View(RuntimeEnvironment.getApplication());
        // true sets the view to GONE rather than INVISIBLE, and false restores VISIBLE.
        MigrationService.hide(view, true);
        assertEquals(View.GONE, view.getVisibility());
        MigrationService.hide(view, false);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void missingExportFileFailsAndKeepsTheLocalStore() throws Exception {
        addTeam("Kept");
        // fail throws an AssertionError, which catch (Exception) does not catch. An import that
        // succeeds therefore fails the test instead of landing in the catch block.
        try {
            MigrationService.importPrivateDropboxFileToLocalStoreAsync(RuntimeEnvironment.getApplication());
            fail("no export file to import");
        } catch (Exception expected) {
            // A failed import must leave the team stored before it untouched.
            assertEquals("Kept", LocalDatabaseService.getAllTeam().get(0).getLabel());
        }
    }
}
