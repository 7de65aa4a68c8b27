/*
 * Tests the team list shown in MainActivity's content area. The @Before method connects a user,
 * builds MainActivity, and empties the activities queued by the first-start flow. It then opens
 * the team list through the navigation drawer. Tests use the fragment's own widgets: the add
 * button, the row popup menu, AlertDialogs whose view is an EditText, and the swipe-refresh
 * listener. They check the results in LocalDatabaseService, the started intents and the list rows.
 * The refresh test runs against the cloud test server and waits on the refresh indicator for each
 * round trip.
 */
package com.fenrozo.mikroscope.presentation.team.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.CloudTestServer;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.team.detail.TeamDetailActivity;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Job 7: the team list creates, renames, opens for editing and deletes teams through its own dialogs and row menu. */
@RunWith(RobolectricTestRunner.class)
public class TeamListFragmentTest {

    /**
     * Kept for pause and resume, which the tests use to make the list show database changes made
     * behind its back.
     */
    private ActivityController<MainActivity> controller;
    private TeamListFragment fragment;

    @Before
    public void showTheListOfAConnectedUser() {
        Customer user = new Customer();
        user.setUserId("user-1");
        // With a connected user the add button shows and the connect button stays hidden, as the
        // first test checks.
        CloudManager.getInstance().setConnectedUser(user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ; // the first-start wizard
        NavigationView drawer = (NavigationView) controller.get().findViewById(R.id.navigation_view);
        // Runs the drawer item's action as if it had been selected; after idle() the team list
        // sits in flContent.
        drawer.getMenu().performIdentifierAction(R.id.title_drawer_team, 0);
        idle();
        fragment = (TeamListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void createRenameEditAndDeleteATeam() throws Exception {
        assertEquals(View.VISIBLE, fragment.mBtnAdd.getVisibility());
        assertEquals(View.GONE, fragment.mBtnConnect.getVisibility());

        // create: the dialog asks for a name, then the new team opens in the editor
        fragment.mBtnAdd.performClick();
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(fragment.getString(R.string.team_create_title), shadowOf(create).getTitle().toString());
        // "alpha team" typed in lower case is stored as "Alpha team", with only the first letter
        // capitalised.
        confirm(create, "alpha team");
        List<Team> teams = LocalDatabaseService.getAllTeam();
        assertEquals(1, teams.size());
        Team team = teams.get(0);
        assertEquals("Alpha team", team.getLabel());
        assertEquals("user-1", team.getUserId());
        Intent edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TeamEditActivity.class.getName(), edit.getComponent().getClassName());
        // The cast makes this the long overload of assertEquals, against the long read from the
        // extra.
        assertEquals((long) team.getId(), edit.getLongExtra("id", 0));

        // back from the editor, the list shows the team with its figurines' level and init
        team.setFigurineIdList(Arrays.asList(4L, 3L));
        LocalDatabaseService.updateTeam(team);
        controller.pause().resume();
        idle();
        View row = fragment.getListView().getChildAt(0);
        assertEquals("Alpha team", text(row, R.id.label));
        // Level 6 for ids 4 and 3 is 4 + 2, the levels the other tests note for those ids.
        assertEquals("6", text(row, R.id.textLevel));
        assertEquals("9", text(row, R.id.textInit));

        // rename: an empty name is refused with the name prompt, a new one is saved
        clickRowMenu(0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        confirm(rename, "");
        // An empty name shows the name prompt and leaves the stored label as it was.
        assertEquals(fragment.getString(R.string.generic_please_enter_a_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Alpha team", LocalDatabaseService.getTeam(team.getId()).getLabel());
        clickRowMenu(0);
        confirm(ShadowAlertDialog.getLatestAlertDialog(), "beta");
        // "beta" is stored as "Beta", with the same capitalisation as on create.
        assertEquals("Beta", LocalDatabaseService.getTeam(team.getId()).getLabel());
        assertEquals("Beta", text(fragment.getListView().getChildAt(0), R.id.label));

        // the second row of the menu opens the team's figurines in the editor
        clickRowMenu(1);
        edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TeamEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals((long) team.getId(), edit.getLongExtra("id", 0));
        assertEquals(EditTeamMode.CreatePersonnalTeam, edit.getSerializableExtra("mode"));

        // delete, after confirmation, takes the team's matches with it
        Match match = new Match();
        match.setLocalTeamId(team.getId());
        match.setScore("1");
        LocalDatabaseService.addMatch(match);
        // Menu position 2 deletes, but only after its confirmation dialog's positive button.
        clickRowMenu(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(LocalDatabaseService.getAllTeam().isEmpty());
        assertTrue(LocalDatabaseService.getAllMatches(team).isEmpty());
        // The match stays readable by id, flagged as deleted, while getAllMatches no longer
        // returns it.
        assertTrue(LocalDatabaseService.getMatch(match.getId()).getIsDeleted());
        assertEquals(0, fragment.getListAdapter().getCount());
    }

    @Test
    public void aTappedRowOpensTheTeamDetail() throws Exception {
        Team team = new Team();
        team.setLabel("Alpha");
        LocalDatabaseService.addTeam(team);
        controller.pause().resume();
        idle();
        ListView list = fragment.getListView();
        // Tapping row 0 starts the detail with the team's id and an id list holding its id as a
        // string.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((long) team.getId(), detail.getLongExtra("id", 0));
        assertEquals(Arrays.asList(String.valueOf(team.getId())), detail.getStringArrayListExtra("ids"));
    }

    @Test
    public void pullToRefreshSyncsTeamsThenMatchesWithTheCloud() throws Exception {
        CloudTestServer.start();
        CloudTestServer.logInNewUser("teams");
        Team team = new Team();
        team.setLabel("Alpha");
        // A valid four-figurine team with one match of score "N" is stored locally before any
        // sync.
        team.setFigurineIdList(Arrays.asList(4L, 6L, 1L, 3L));
        LocalDatabaseService.addTeam(team);
        Match match = new Match();
        match.setLocalTeamId(team.getId());
        match.setScore("N");
        LocalDatabaseService.addMatch(match);

        pullToRefresh();
        team = LocalDatabaseService.getTeam(team.getId());
        // After the first sync the team is marked synced, and the match's team id is set to the
        // team's sync id.
        assertTrue(team.getIsSynched());
        assertEquals(team.getSyncId(), LocalDatabaseService.getMatch(match.getId()).getTeamId());
        pullToRefresh(); // the match's new team link goes up with the next sync

        // as after the settings' resync: the local tables are emptied and the cloud fills them again
        LocalDatabaseService.clearRefreshTable();
        LocalDatabaseService.clearTeamTable();
        LocalDatabaseService.clearMatchTable();
        // With the refresh, team and match tables emptied, this refresh has to bring both back
        // from the server.
        pullToRefresh();
        assertEquals(1, fragment.getListAdapter().getCount());
        Team restored = (Team) fragment.getListAdapter().getItem(0);
        assertEquals("Alpha", restored.getLabel());
        // The figurine ids come back in their stored order, and the restored team still finds its
        // match.
        assertEquals(Arrays.asList(4L, 6L, 1L, 3L), restored.getFigurineIdList());
        List<Match> matches = LocalDatabaseService.getAllMatches(restored);
        assertEquals(1, matches.size());
        assertEquals("N", matches.get(0).getScore());
    }

    private void pullToRefresh() throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.mSwipe, "mListener")).onRefresh();
        idle();
        // Waits up to 300 passes of 20 ms, about 6 seconds, for the indicator to stop; the
        // assertion after the loop reports a timeout.
        for (int i = 0; i < 300 && fragment.mSwipe.isRefreshing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(fragment.mSwipe.isRefreshing());
    }

    private void clickRowMenu(int position) {
        // Always opens the menu of the first list row; position picks the menu item.
        fragment.getListView().getChildAt(0).findViewById(R.id.action_btn).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        items.performItemClick(null, position, position);
        idle();
    }

    private static void confirm(AlertDialog dialog, String name) {
        ((EditText) shadowOf(dialog).getView()).setText(name);
        // Pressing the positive button submits whatever text was set, including an empty one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so dialog, menu and list callbacks finish
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
