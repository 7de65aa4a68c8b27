/*
 * Backs the team list, where each row shows a team's label, its figurines in a flow layout, and
 * the summed level and initiative of those figurines. Static helpers that take the adapter let
 * outside listener classes open the row popup, the rename and delete dialogs and the edit screen,
 * and start sync services, all through the adapter's context. The adapter and its teams field
 * share the list handed to the constructor. reloadTeams and deleteTeam change the displayed rows
 * by mutating that list and then calling notifyDataSetChanged.
 */
package com.fenrozo.mikroscope.presentation.team.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;
import com.fenrozo.mikroscope.presentation.team.detail.TeamFigurineAdapter;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.TeamListItemClickListener;
import unnamed.TeamListPopupItemClickListener;
import unnamed.TeamListDeleteConfirmListener;
import unnamed.TeamListRenameConfirmListener;
import unnamed.TeamListDialogCancelListener;

public class TeamAdapter extends ArrayAdapter<Team> {

    private List<Team> teams;
    private int layoutResId;
    private Context context;

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new row is inflated only when there is none to reuse, and its child
        // views are looked up once and kept in a ViewHolder stored as the row's tag, which the
        // else branch reads back.
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);

            holder = new ViewHolder();
            holder.labelView = (TextView) row.findViewById(R.id.label);
            holder.levelView = (TextView) row.findViewById(R.id.textLevel);
            holder.initView = (TextView) row.findViewById(R.id.textInit);
            holder.figurineLayout = (FlowLayout) row.findViewById(R.id.figurine_layout);
            holder.menuButton = (ImageButton) row.findViewById(R.id.action_btn);
            holder.popupWindow = new ListPopupWindow(this.context);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        final Team team = getItem(position);

        if (team != null) {
            // A new listener is attached on every bind because a recycled row may now show a
            // different team.
            holder.menuButton.setOnClickListener(new TeamListItemClickListener(this, holder, team)
            );

            final List<FigurineStatic> figurineStaticList;
            // A team with no figurine list gets an empty one before the lookup below, and this
            // writes the empty list into the team object itself.
            if (team.getFigurineIdList() == null) team.setFigurineIdList(new ArrayList<Long>());

            figurineStaticList = StaticDatabaseService.getTeamFigurines(team);

            final TeamFigurineAdapter adapter = new TeamFigurineAdapter(this.context, R.layout.item_figurine, figurineStaticList, TeamFigurineAdapter.Mode.Nothing);
            UIService.LoadFlowLayoutFromAdapter(this.context, holder.figurineLayout, adapter, null);

            // Negative init or level values count as zero, so figurines with init 3, -2 and 5 give
            // an initiative total of 8.
            int initTotal = 0, levelTotal = 0;
            for (FigurineStatic f : figurineStaticList) {
                int init = f.getInit() > 0 ? f.getInit() : 0;
                initTotal += init;
                int level = f.getLevel() > 0 ? f.getLevel() : 0;
                levelTotal += level;
            }
            holder.levelView.setText(String.valueOf(levelTotal));
            holder.initView.setText(String.valueOf(initTotal));

            holder.labelView.setText(team.getLabel());
        }

        return row;
    }

    public void showListPopup(View anchorView, final Team team) {
        // A fresh popup is built and anchored to the given view on each call.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this.context);
        listPopupWindow.setAnchorView(anchorView);

        // The order of these labels sets the positions that the popup click listener receives:
        // rename, edit the figurines, delete.
        String[] mList = new String[]{getString(R.string.action_rename), getString(R.string.team_action_duplicate_to_cloud), getString(R.string.team_action_delete)};

        ArrayAdapter mAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, mList);

        listPopupWindow.setAdapter(mAdapter);
        // The width is measured from the label adapter so the popup fits its longest label.
        listPopupWindow.setContentWidth(UIService.measureContentWidth(mAdapter, this.context));
        listPopupWindow.setOnItemClickListener(new TeamListPopupItemClickListener(this, team, listPopupWindow)
        );

        listPopupWindow.show();
    }

    public static void showRenameDialog(final TeamAdapter teamAdapter, final Team team) {
        // The dialog and its text field use the AlertDialogCustom theme through this wrapper, and
        // the field starts with the current label so the user edits it rather than retyping it.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(teamAdapter.context, R.style.AlertDialogCustom);

        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle(teamAdapter.getString(R.string.team_action_rename_from_cloud));
        builder.setMessage(teamAdapter.getString(R.string.generic_please_enter_a_name));

        // Set up the input
        final EditText mEditText = new EditText(wrapper);
        mEditText.setText(team.getLabel());

        builder.setView(mEditText);
        // Set up the buttons
        builder.setPositiveButton(teamAdapter.getString(R.string.generic_save), new TeamListRenameConfirmListener(teamAdapter, mEditText, team));
        builder.setNegativeButton(teamAdapter.getString(R.string.generic_cancel), new TeamListDialogCancelListener(teamAdapter));

        builder.show();
    }

    public static void reloadTeams(TeamAdapter teamAdapter) {
        // The list is emptied before loading. If the database call throws, the error is only
        // logged and the adapter is left with no rows, yet observers are still notified.
        teamAdapter.teams.clear();
        try {
            teamAdapter.teams.addAll(LocalDatabaseService.getAllTeam());
        } catch (Exception ex) {
            Timber.e(ex, "Error in getting all team");
        }

        teamAdapter.notifyDataSetChanged();
    }

    public static void synchronize(TeamAdapter teamAdapter) {
        teamAdapter.synchronizeServices();
    }

    private void synchronizeServices() {
        Timber.d("Call synchronize Service for Match");
        // Starts the sync service twice, first for matches and then for teams, and each request
        // names its table by the simple class name in the CLASSNAME extra.
        Intent matchIntent = new Intent(getContext(), SyncIntentService.class);
        matchIntent.putExtra("CLASSNAME", Match.class.getSimpleName());
        this.context.startService(matchIntent);

        Timber.d("Call synchronize Service for Team");
        Intent teamIntent = new Intent(getContext(), SyncIntentService.class);
        teamIntent.putExtra("CLASSNAME", Team.class.getSimpleName());
        this.context.startService(teamIntent);
    }

    /**
     * Resolves strings through the context passed to the constructor.
     */
    private String getString(int resourceId) {
        return context.getResources().getString(resourceId);
    }

    public static void openTeamEdit(TeamAdapter teamAdapter, Team team) {
        // Opens the edit screen for this team's id in the CreatePersonnalTeam mode.
        Intent editIntent = new Intent(teamAdapter.context, TeamEditActivity.class);
        editIntent.putExtra("id", team.getId());
        editIntent.putExtra("mode", EditTeamMode.CreatePersonnalTeam);

        teamAdapter.context.startActivity(editIntent);
        teamAdapter.notifyDataSetChanged();
    }

    public static String getDeleteLabel(TeamAdapter teamAdapter) {
        return teamAdapter.getString(R.string.team_menu_delete);
    }

    public static void showToast(TeamAdapter teamAdapter, String message) {
        Toast.makeText(teamAdapter.context, message, Toast.LENGTH_LONG).show();
    }

    public static void showDeleteConfirm(final TeamAdapter teamAdapter, final Team team) {
        // One listener instance is registered for both the yes button and the cancel button.
        TeamListDeleteConfirmListener listener = new TeamListDeleteConfirmListener(teamAdapter, team);

        new AlertDialog.Builder(teamAdapter.context)
                .setMessage(R.string.team_delete_confirm)
                .setPositiveButton(R.string.generic_yes, listener)
                .setNegativeButton(R.string.generic_cancel, listener)
                .show();
    }

    public static void deleteTeam(TeamAdapter teamAdapter, Team selectedTeam) {
        // The team's matches are deleted before the team itself. If any step throws, the remaining
        // steps are skipped, including the list removal, sync and refresh, and the error is only
        // logged, so a failure partway can leave some matches deleted while the team is still
        // shown.
        try {
            //Delete team matches in local database
            List<Match> allMatches = LocalDatabaseService.getAllMatches(selectedTeam);
            for (Match item : allMatches) {
                LocalDatabaseService.deleteMatch(item);
            }
            //Delete team in local database
            LocalDatabaseService.deleteTeam(selectedTeam);
            // Removing from the backing list changes the adapter's rows directly, and the matching
            // uses the team's equals.
            teamAdapter.getItems().remove(selectedTeam);

            teamAdapter.synchronizeServices();
            teamAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Timber.e(ex, "Error in deleting team");
        }
    }

    /**
     * The same list object becomes both the ArrayAdapter's storage and the teams field, which lets
     * getItems and the static helpers edit the rows in place.
     */
    public TeamAdapter(Context context, int layoutResId, List<Team> items) {
        super(context, layoutResId, items);
        this.teams = items;
        this.layoutResId = layoutResId;
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy, so changes made by callers show up after the next
     * notifyDataSetChanged.
     */
    public List<Team> getItems() {
        return this.teams;
    }

    /**
     * Caches a row's child views so getView does not search the view tree again when the row is
     * recycled.
     */
    public static class ViewHolder {
        TextView labelView;
        TextView levelView;
        TextView initView;
        FlowLayout figurineLayout;
        public ImageButton menuButton;
        ListPopupWindow popupWindow;
    }

}
