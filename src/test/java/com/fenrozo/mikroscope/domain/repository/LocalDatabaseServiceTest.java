/*
 * Works on the local store through LocalDatabaseService and, where the sync writes rows directly,
 * through the match dao. Each test writes, calls getDao().clear() before reading back so the
 * checks are on what was stored, then asserts a rule: teams are soft-deleted, matches link to
 * teams both ways, and last-refresh dates are kept per class and user.
 */
package com.fenrozo.mikroscope.domain.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenrozo.mikroscope.localdata.dao.RefreshDao;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.date.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

/** The local store's rules that the team, match and sync jobs rest on (nobody connected: user id ""). */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseServiceTest {

    /**
     * Stores a team with the given figurine ids and returns it. The tests then read the id that
     * addTeam gave it.
     */
    private static Team addTeam(String label, Long... figurineIds) throws Exception {
        Team team = new Team();
        team.setLabel(label);
        team.setFigurineIdList(Arrays.asList(figurineIds));
        LocalDatabaseService.addTeam(team);
        return team;
    }

    @Test
    public void teamKeepsItsFigurineIdsAndDeleteHidesIt() throws Exception {
        Team team = addTeam("Mine", 3L, 7L, 12L);
        LocalDatabaseHelper.getDao().clear();

        Team read = LocalDatabaseService.getTeam(team.getId());
        assertEquals("Mine", read.getLabel());
        assertEquals(Arrays.asList(3L, 7L, 12L), read.getFigurineIdList());
        assertEquals(1, LocalDatabaseService.getAllTeam().size());

        // Deleting keeps the row: getAllTeam hides it, while getAllTeamAndDeleted still counts it.
        LocalDatabaseService.deleteTeam(read);
        LocalDatabaseHelper.getDao().clear();
        assertEquals(0, LocalDatabaseService.getAllTeam().size());
        assertEquals(1, LocalDatabaseService.getAllTeamAndDeleted().size());
    }

    @Test
    public void matchIsLinkedToItsTeamBothWays() throws Exception {
        Team team = addTeam("Synced", 1L);
        // The remote match's teamId refers to this sync id, which is what lets
        // setMissingMatchTeamId link the two.
        team.setSyncId("team-1");
        LocalDatabaseService.updateTeam(team);

        Match local = new Match();
        local.setLocalTeamId(team.getId());
        LocalDatabaseService.addMatch(local);
        // as the sync stores them: the server's team id, no local one
        Match remote = new Match();
        remote.setTeamId("team-1");
        remote.setUserId("");
        LocalDatabaseHelper.getDao().getMatchDao().insert(remote);
        Match orphan = new Match();
        orphan.setTeamId("team-not-here");
        orphan.setUserId("");
        LocalDatabaseHelper.getDao().getMatchDao().insert(orphan);

        // Fills each side from the other. The local match gets the team's sync id, the remote
        // match gets the local team id, and the orphan, whose team id matches no team, keeps a
        // null local id.
        LocalDatabaseService.setMissingMatchTeamId();
        LocalDatabaseHelper.getDao().clear();

        assertEquals("team-1", LocalDatabaseService.getMatch(local.getId()).getTeamId());
        assertEquals(team.getId(), LocalDatabaseService.getMatch(remote.getId()).getLocalTeamId());
        assertNull(LocalDatabaseService.getMatch(orphan.getId()).getLocalTeamId());
        // getAllMatches returns both linked matches but not the orphan.
        assertEquals(2, LocalDatabaseService.getAllMatches(team).size());
    }

    @Test
    public void lastRefreshIsKeptPerClassAndUser() throws Exception {
        RefreshDao refreshDao = LocalDatabaseHelper.getDao().getRefreshDao();
        Date first = new Date(1000000L);
        Date second = new Date(2000000L);
        // Two writes for the same class and user keep only the later date, while another user's
        // date is stored separately.
        Refresh.updateLastRefresh(refreshDao, "Team", "", first);
        Refresh.updateLastRefresh(refreshDao, "Team", "", second);
        Refresh.updateLastRefresh(refreshDao, "Team", "someone-else", first);

        assertEquals(second, LocalDatabaseService.getLastSuccessRefresh(Team.class));
        assertEquals(first, Refresh.findLastRefresh(refreshDao, "Team", "someone-else"));
        // A class never refreshed gets the fixed default built by DateHelper.createDate instead of
        // null.
        assertEquals(DateHelper.createDate(2000, 1, 1), LocalDatabaseService.getLastSuccessRefresh(Figurine.class));
    }
}
