/*
 * Exercises the team detail screen against the real local database. The @Before method connects a
 * user, stores a four-figurine team, and opens the detail with that team's id and an id list
 * holding only it. Tests read the shown stats, then drive the match dialog (tag MATCH_DIALOG) and
 * its date picker (tag Date Picker) through the support fragment manager. They check the results
 * through LocalDatabaseService and the screen. Several tests stop and restart, recreate or kill
 * the activity through its controller to prove the dialog returns with its state. Every
 * interaction is followed by idle() so main-looper work finishes before anything is asserted.
 */
package com.fenrozo.mikroscope.presentation.team.detail;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.restartAfterKill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;
import com.fenrozo.mikroscope.service.date.DateHelper;
import com.fenrozo.mikroscope.service.preference.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the team detail shows the team's stats and figurines, and adds, edits and deletes its matches. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {

    /**
     * Kept so tests can drive lifecycle steps and replace the activity after a recreate or a
     * simulated kill.
     */
    private ActivityController<TeamDetailActivity> controller;
    /**
     * Reassigned whenever the controller rebuilds the activity; every helper reads views through
     * this field, so a stale value would point at a destroyed screen.
     */
    private TeamDetailActivity activity;
    private Team team;

    @Before
    public void openTheDetailOfAValidTeam() throws Exception {
        Customer user = new Customer();
        user.setUserId("user-1");
        // Matches saved later carry this user's id, as the match test checks with "user-1".
        CloudManager.getInstance().setConnectedUser(user);
        team = new Team();
        team.setLabel("Alpha");
        // levels 4 + 3 + 3 + 2 = 12 with four figurines: a valid team
        team.setFigurineIdList(Arrays.asList(4L, 6L, 1L, 3L));
        // Stored before the intent is built, because both extras are made from the id the team has
        // after this call.
        LocalDatabaseService.addTeam(team);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("id", team.getId())
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList(String.valueOf(team.getId()))));
        controller = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void showsTheTeamStatsFiguresAndSpells() {
        assertEquals("Alpha", text(R.id.txt_label));
        // 12 is the level sum noted above; init and pv are the values the screen derives from the
        // same four figurines.
        assertEquals("12", text(R.id.txt_level));
        assertEquals("19", text(R.id.txt_init));
        assertEquals("39", text(R.id.txt_pv));
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.list_figurines)).getChildCount());
        // A valid team hides the status warning.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_team_status).getVisibility());
        assertEquals("3", text(R.id.txt_spell_fire));
        assertEquals("3", text(R.id.txt_spell_neutral));
        // The water spell line is hidden at its parent row, not just at its text view.
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.txt_spell_water).getParent()).getVisibility());
        assertTrue(text(R.id.txt_spell_invocations).contains("Pebble Imp"));
        assertEquals(activity.getString(R.string.SubInfo_MatchNone), text(R.id.txt_status));
    }

    @Test
    public void addsEditsAndDeletesAMatch() throws Exception {
        // the last opponent built in the opponent editor is offered in the dialog
        PreferencesManager.getInstance().setLastOpponentTeam(Arrays.asList(5L, 9L));

        activity.findViewById(R.id.btn_add).performClick();
        idle();
        View dialog = dialogView();
        assertEquals(activity.getString(R.string.editmatch_title_newmach), text(dialog, R.id.editmatch_txt_action));
        ((Spinner) dialog.findViewById(R.id.editmatch_spin_score)).setSelection(0);
        dialog.findViewById(R.id.editmatch_btn_date).performClick();
        idle();
        // The picker lives in its own DialogFragment found by tag, apart from the match dialog
        // that asked for it.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        // The same three numbers go to DateHelper.createDate when the saved date is checked, so
        // both sides use one month convention.
        picker.updateDate(2016, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Spinner opponent = (Spinner) dialog.findViewById(R.id.editmatch_spin_opponent);
        assertEquals(1, opponent.getCount());
        ((EditText) dialog.findViewById(R.id.editmatch_txt_note)).setText("close game");
        // Saving adds the match to the database and the table, and updates the status line, all
        // checked below.
        dialog.findViewById(R.id.editmatch_btn_ok).performClick();
        idle();

        List<Match> matches = LocalDatabaseService.getAllMatches(team);
        assertEquals(1, matches.size());
        Match match = matches.get(0);
        assertEquals("1", match.getScore());
        assertEquals("close game", match.getNote());
        assertEquals(DateHelper.createDate(2016, 2, 14), match.getDate());
        assertEquals(Arrays.asList(5L, 9L), match.getOpponentFigurineIdList());
        assertEquals("user-1", match.getUserId());
        TableLayout table = (TableLayout) activity.findViewById(R.id.table_matchs);
        assertEquals(1, table.getChildCount());
        // The row's cell_date view is the one that shows the note text.
        assertEquals("close game", text(table.getChildAt(0), R.id.cell_date));
        // The status reads as the match count followed by the result label of the match.
        assertEquals("1 " + activity.getString(R.string.SubInfo_MatchWon), text(R.id.txt_status));

        // edit: the dialog opens on the match, and a loss is saved over it
        rowMenu(table, 0);
        dialog = dialogView();
        assertEquals(activity.getString(R.string.editmatch_title_mach), text(dialog, R.id.editmatch_txt_action));
        assertEquals("close game", text(dialog, R.id.editmatch_txt_note));
        ((Spinner) dialog.findViewById(R.id.editmatch_spin_score)).setSelection(2);
        dialog.findViewById(R.id.editmatch_btn_ok).performClick();
        idle();
        // The edit overwrites the same match by id rather than adding another.
        assertEquals("2", LocalDatabaseService.getMatch(match.getId()).getScore());
        assertEquals("1 " + activity.getString(R.string.SubInfo_MatchLost), text(R.id.txt_status));

        // delete
        rowMenu((TableLayout) activity.findViewById(R.id.table_matchs), 1);
        assertTrue(LocalDatabaseService.getAllMatches(team).isEmpty());
        assertEquals(0, ((TableLayout) activity.findViewById(R.id.table_matchs)).getChildCount());
        assertEquals(activity.getString(R.string.SubInfo_MatchNone), text(R.id.txt_status));
    }

    @Test
    public void theDialogsOpponentButtonBuildsANewOpponentTeam() {
        activity.findViewById(R.id.btn_add).performClick();
        idle();
        dialogView().findViewById(R.id.editmatch_btn_createTeam).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditTeamMode.CreateOpponentTeam, edit.getSerializableExtra("mode"));

        // what the opponent editor keeps is selected when the dialog shows again
        PreferencesManager.getInstance().setLastOpponentTeam(Arrays.asList(2L));
        // Stopping and restarting makes the screen read the preference again, and the dialog shown
        // afterwards selects that opponent.
        controller.pause().stop().restart().start().resume();
        idle();
        Spinner opponent = (Spinner) dialogView().findViewById(R.id.editmatch_spin_opponent);
        // The expected text is how the spinner renders the stored opponent entry.
        assertEquals("Aldric - Sage", opponent.getSelectedItem().toString());
    }

    @Test
    public void theDatePickerStillAnswersAfterARotation() {
        activity.findViewById(R.id.btn_add).performClick();
        idle();
        dialogView().findViewById(R.id.editmatch_btn_date).performClick();
        idle();
        // recreate builds a new activity from saved state, so the field is reassigned and the
        // picker is looked up in the new fragment manager.
        activity = controller.recreate().get();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Date Picker")).getDialog();
        picker.updateDate(2016, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picked date is kept as the date button's tag in the restored match dialog, which
        // shows the picker's answer reached the new dialog.
        assertEquals(DateHelper.createDate(2016, 2, 14), dialogView().findViewById(R.id.editmatch_btn_date).getTag());
    }

    @Test
    public void theMatchDialogComesBackAfterTheProcessIsKilled() throws Exception {
        activity.findViewById(R.id.btn_add).performClick();
        idle();
        // The helper returns a new controller for the rebuilt process; both fields are replaced
        // before use.
        controller = restartAfterKill(controller);
        activity = controller.get();
        idle();
        ((EditText) dialogView().findViewById(R.id.editmatch_txt_note)).setText("rematch");
        dialogView().findViewById(R.id.editmatch_btn_ok).performClick();
        idle();
        // The note typed after the kill is saved for this team, so the dialog kept the team it
        // adds to.
        assertEquals("rematch", LocalDatabaseService.getAllMatches(team).get(0).getNote());
    }

    private View dialogView() {
        // If no dialog with this tag is attached, the lookup gives null and getView() throws.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MATCH_DIALOG");
        return dialog.getView();
    }

    private void rowMenu(TableLayout table, int position) {
        // Always opens the menu of the first table row; position picks the menu item, not the row.
        table.getChildAt(0).findViewById(R.id.row_menu).performClick();
        idle();
        // The latest popup window recorded by the application shadow holds a ListView of the menu
        // entries.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // No view is passed; only the position and id reach the click.
        items.performItemClick(null, position, position);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted fragment transactions and
        // dialog callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
