/*
 * Drives the team editor in both of its modes through the UI. open() starts TeamEditActivity with
 * a team id and an EditTeamMode. pick() types into the toolbar search view and taps the single
 * figurine left in the filtered list, and tapping a child of the team's figurine strip removes it.
 * For a personal team, each change is saved to the stored team's figurine ids, and the screen
 * shows the level, the init and the rule status. For an opponent team, the ids go to the
 * last-opponent preference and the level line is hidden.
 */
package com.fenrozo.mikroscope.presentation.team.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Job 8: the team editor adds figurines picked from the searched list, removes them, and keeps what it builds. */
@RunWith(RobolectricTestRunner.class)
public class TeamEditActivityTest {

    /**
     * Replaced by each open(); pick() and the other helpers read views through it.
     */
    private TeamEditActivity activity;

    @Test
    public void addsSearchedFigurinesAndRemovesThemFromAPersonalTeam() throws Exception {
        Team team = new Team();
        team.setLabel("Alpha");
        LocalDatabaseService.addTeam(team);
        open(EditTeamMode.CreatePersonnalTeam, team.getId());
        // In personal mode the action bar title is the team's label.
        assertEquals("Alpha", activity.getSupportActionBar().getTitle());

        pick("ember");   // Ember Witch, init 5
        pick("brindle"); // Brindle, init 6: placed before the lower init
        // The list is kept in descending init order, so Brindle (init 6), picked second, comes
        // first: 3L is Brindle and 6L is Ember Witch.
        assertEquals(Arrays.asList(3L, 6L), LocalDatabaseService.getTeam(team.getId()).getFigurineIdList());
        assertEquals("5", text(R.id.team_edit_txt_lvl));
        // 11 is the sum of the two inits, 5 + 6.
        assertEquals("11", text(R.id.team_edit_txt_ini));

        // tapping a figurine of the team removes it
        figurines().getChildAt(0).performClick();
        idle();
        assertEquals(Collections.singletonList(6L), LocalDatabaseService.getTeam(team.getId()).getFigurineIdList());
        assertEquals(1, figurines().getChildCount());
    }

    @Test
    public void theOpponentModeKeepsTheLastOpponentInPreferences() {
        open(EditTeamMode.CreateOpponentTeam, 0L);
        // In opponent mode the title is a fixed string, and the level line is hidden.
        assertEquals(activity.getString(R.string.opponent_team_title), activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.team_edit_txt_lvl).getVisibility());

        pick("dusk");
        pick("cobalt");
        // The picks are written to the preference, not to a stored team, and the strip still shows
        // both figurines.
        assertEquals(Arrays.asList(5L, 4L), PreferencesManager.getInstance().getLastOpponentTeam());
        assertEquals(2, figurines().getChildCount());
    }

    @Test
    public void theStatusTellsTheTeamRules() throws Exception {
        Team team = new Team();
        team.setLabel("Rules");
        // levels 4 + 3 + 3 = 10 with three figurines
        team.setFigurineIdList(Arrays.asList(4L, 6L, 1L));
        LocalDatabaseService.addTeam(team);
        open(EditTeamMode.CreatePersonnalTeam, team.getId());
        TextView status = (TextView) activity.findViewById(R.id.text_team_status);
        // Ten levels with three figurines is reported as too low a level.
        assertEquals(activity.getString(R.string.lowlevel), status.getText().toString());

        pick("brindle"); // 12: valid
        // Adding Brindle's 2 levels reaches 12 with four figurines, a valid team, so the status is
        // hidden.
        assertEquals(View.GONE, status.getVisibility());

        pick("dusk");    // 13
        // The extra figurine pushes the total to 13, over the limit.
        assertEquals(activity.getString(R.string.exceedintlevel), status.getText().toString());

        // Three removals leave one figurine, so the status lists both too few fighters and too low
        // a level in one text.
        figurines().getChildAt(0).performClick();
        figurines().getChildAt(0).performClick();
        figurines().getChildAt(0).performClick();
        idle();
        String rules = status.getText().toString();
        // The full text is passed as the failure message, so a failed check shows what was
        // displayed.
        assertTrue(rules, rules.contains(activity.getString(R.string.lowcombatant)));
        assertTrue(rules, rules.contains(activity.getString(R.string.lowlevel)));
    }

    private void open(EditTeamMode mode, long teamId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamEditActivity.class)
                .putExtra("id", teamId).putExtra("mode", mode);
        activity = Robolectric.buildActivity(TeamEditActivity.class, intent).setup().get();
        idle();
    }

    /** Types in the toolbar's search box and taps the only figurine left in the list. */
    private void pick(String search) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The search view is the action view of the toolbar's search menu item.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.searchItem));
        searchView.setQuery(search, false);
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Filtering can finish asynchronously. Up to 100 passes drain the looper and yield until
        // exactly one row is left, and the assertion after the loop turns a timeout into a
        // failure.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != 1; i++) {
            idle();
            Thread.yield();
        }
        assertEquals(1, list.getAdapter().getCount());
        // Clicks position 0, the only row, passing its view and 0 as the id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
    }

    private ViewGroup figurines() {
        return (ViewGroup) activity.findViewById(R.id.team_edit_fixed_lst_figurines);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
