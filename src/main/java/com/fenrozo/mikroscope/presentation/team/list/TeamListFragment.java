/*
 * Shows the locally stored teams in a list, with the add and connect buttons toggled by whether
 * the cloud account is connected. A click posts the chosen team and the ids of every listed team
 * on the event bus. The fragment listens on that bus only between onResume and onPause, and it
 * reloads when the user changes or a team sync finishes. Static helpers let outside listener and
 * task classes reach private state: startSync chains the sync steps as Bolts tasks, and
 * showSyncError turns a failure into a Snackbar or a login screen. Each reload clears the adapter
 * and refills it from the local database.
 */
package com.fenrozo.mikroscope.presentation.team.list;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.exception.InvalidTokenAccessException;
import com.fenrozo.mikroscope.cloud.exception.NoNetworkException;
import com.fenrozo.mikroscope.cloud.exception.NotConnectedException;
import com.fenrozo.mikroscope.cloud.exception.ServiceUnavailableException;
import com.fenrozo.mikroscope.cloud.exception.SyncException;
import com.fenrozo.mikroscope.cloud.service.SyncIntentService;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.presentation.team.edit.TeamEditActivity;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;
import com.fenrozo.mikroscope.service.bus.events.TeamSelectedEvent;
import com.fenrozo.mikroscope.service.bus.events.UserChangedEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.TeamListRefreshListener;
import unnamed.TeamListSyncClickListener;
import unnamed.TeamListLoginClickListener;
import unnamed.CreateTeamClickListener;
import unnamed.DismissClickListener;
import unnamed.ShowToastRunnable;
import unnamed.SyncCompletionContinuation;
import unnamed.UpdateMatchTeamIdContinuation;
import unnamed.SyncMatchTableContinuation;
import unnamed.SyncTeamTableContinuation;
import unnamed.TeamListRefreshingCallable;

public class TeamListFragment extends ListFragment {

    public static final String FRAGMENT_TAG = "FRAGMENT_LIST_TEAMS";

    @Bind(R.id.fabAdd)
    FloatingActionButton mBtnAdd;
    @Bind(R.id.btnConnect)
    Button mBtnConnect;
    @Bind(R.id.swipe)
    public
    SwipeRefreshLayout mSwipe;
    @Bind(R.id.coordinator)
    CoordinatorLayout mCoordinator;

    private TeamAdapter adapter;
    /**
     * Position of the checked row, kept across recreation through the activated_position key,
     * where INVALID_POSITION means no row is checked.
     */
    private int activatedPosition = ListView.INVALID_POSITION;
    /**
     * Starts empty and is handed to the adapter as its backing list, but refreshList later points
     * this field at the database result instead.
     */
    private List<Team> teams = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so this first refresh fills the adapter while the
        // buttons are still unbound, and refreshList skips them.
        this.adapter = new TeamAdapter(getActivity(), R.layout.item_team, this.teams);
        setListAdapter(this.adapter);

        refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, null);
        // Binding must come before the lines below, which use the bound button and swipe layout.
        ButterKnife.bind(this, view);

        this.mBtnAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));

        this.mSwipe.setOnRefreshListener(
                new TeamListRefreshListener(this)
        );
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When setting CHOICE_MODE_SINGLE, ListView will automatically
        // give items the 'activated' state when touched.
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            int lastIndex = savedInstanceState.getInt("activated_position");
            if (lastIndex == ListView.INVALID_POSITION)
                getListView().setItemChecked(activatedPosition, false);
            else
                getListView().setItemChecked(lastIndex, true);

            activatedPosition = lastIndex;
        }
        // Needs the arguments set by newInstance, because without them getArguments returns null
        // and this line throws.
        if (getArguments().getBoolean("has_two_panes")) {
            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            getListView().setSelector(R.drawable.row_selector);
        } else {
            getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        activatedPosition = position;

        // Collects every listed team's id as a string in row order. With ids 4, 9 and 12 and the
        // second row clicked, the event carries 9 and ["4", "9", "12"].
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            ids.add(String.valueOf(adapter.getItem(i).getId()));

        BusProvider.getInstance().post(new TeamSelectedEvent(adapter.getItems().get(position).getId(), ids));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no row is selected, so onViewCreated finds no key and
        // activatedPosition stays INVALID_POSITION.
        if (activatedPosition != ListView.INVALID_POSITION)
            outState.putInt("activated_position", activatedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens after the attached event is posted and is undone in onPause, so the
        // subscribe methods below run only while the fragment is resumed.
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_team));
        BusProvider.getInstance().register(this);
        // Reloads on every resume, which also picks up changes made on the edit or login screens
        // that are opened with plain startActivity.
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d("onActivityResult");

        // 55 is the request code used by connect, so returning from login reloads the list
        // whatever the result code.
        if (requestCode == 55)
            refreshList();
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    public static TeamListFragment newInstance(boolean hasTwoPanes) {
        TeamListFragment instance = new TeamListFragment();

        Bundle args = new Bundle();
        args.putBoolean("has_two_panes", hasTwoPanes);
        instance.setArguments(args);
        return instance;
    }

    @OnClick(R.id.btnConnect)
    public void connect() {
        Intent loginIntent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
        startActivityForResult(loginIntent, 55);
    }

    @OnClick(R.id.fabAdd)
    public void createNewTeam() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom);

        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        builder.setTitle(getString(R.string.team_create_title));
        builder.setMessage(getString(R.string.generic_please_enter_a_name));

        final EditText mEditText = new EditText(wrapper);
        builder.setView(mEditText);

        builder.setPositiveButton(getString(R.string.generic_save), new CreateTeamClickListener(this, mEditText));
        builder.setNegativeButton(getString(R.string.generic_cancel), new DismissClickListener(this));

        builder.show();
    }

    /**
     * Before onCreateView the buttons are still null, so their visibility is set only once they
     * are bound. When connected, add is shown and connect is hidden, and when disconnected it is
     * the reverse.
     */
    private void refreshList() {
        if (this.mBtnConnect != null)
            this.mBtnConnect.setVisibility(CloudManager.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        if (this.mBtnAdd != null)
            this.mBtnAdd.setVisibility(CloudManager.getInstance().isConnected() ? View.VISIBLE : View.GONE);
        // clear empties the adapter's backing list, which is the list created with this fragment.
        // teams is then reassigned, so rows are copied in with add rather than shared.
        this.adapter.clear();
        try {
            teams = LocalDatabaseService.getAllTeam();
        } catch (Exception ex) {
            Timber.e(ex, "Error in getting all team");
        }

        for (Team team : teams) {
            this.adapter.add(team);
        }
        adapter.notifyDataSetChanged();

        Timber.d("RefreshList : %s items loaded", teams.size());
    }

    public static void startSync(final TeamListFragment fragment) {

        Timber.d("Start synchronize");
        // The first step runs on the UI thread and the three table steps on a background thread,
        // each started only if the one before it succeeded. A fault or cancellation skips the
        // remaining steps, and the final continuation always runs on the UI thread with the
        // outcome.
        Task.call(new TeamListRefreshingCallable(fragment), Task.UI_THREAD_EXECUTOR)
                .onSuccessTask(new SyncTeamTableContinuation(fragment), Task.BACKGROUND_EXECUTOR)
                .onSuccessTask(new SyncMatchTableContinuation(fragment), Task.BACKGROUND_EXECUTOR)
                .onSuccessTask(new UpdateMatchTeamIdContinuation(fragment), Task.BACKGROUND_EXECUTOR)
                .continueWith(new SyncCompletionContinuation(fragment), Task.UI_THREAD_EXECUTOR);
    }

    public static void showSyncError(TeamListFragment fragment, Exception exception) {
        View.OnClickListener listener = null;
        // Defaults to the generic sync error message with a retry action.
        String message = fragment.getString(R.string.error_sync_error),
                textAction = fragment.getString(R.string.error_action_retry);
        TeamListSyncClickListener teamListButtonClickListener = new TeamListSyncClickListener(fragment);

        SyncException syncException = null;
        Exception innerException = null;
        // A SyncException is unwrapped once, and each check below matches either the thrown
        // exception or that inner one. For example, a SyncException wrapping NoNetworkException
        // gives the network message with retry.
        if (exception instanceof SyncException) {
            syncException = (SyncException) exception;
            innerException = syncException.getInnerException();
        }

        if (exception instanceof NoNetworkException || innerException instanceof NoNetworkException) {
            message = fragment.getString(R.string.error_network);
        }
        // A service-unavailable error leaves no listener, so its Snackbar has no action, while
        // every other case gets the retry listener unless a later check replaces it.
        if (exception instanceof ServiceUnavailableException || innerException instanceof ServiceUnavailableException) {
            message = fragment.getString(R.string.error_service_unavailable);
        } else {
            listener = teamListButtonClickListener;
        }
        // A not-connected error overrides both the message and the action, pointing to the login
        // screen.
        if (exception instanceof NotConnectedException || innerException instanceof NotConnectedException) {
            message = fragment.getString(R.string.error_not_connected);
            textAction = fragment.getString(R.string.error_action_login);
            listener = new TeamListLoginClickListener(fragment);
        }
        // An invalid token skips the Snackbar entirely and opens login. It is checked last but
        // still wins, because it returns before anything is shown.
        if (exception instanceof InvalidTokenAccessException || innerException instanceof InvalidTokenAccessException) {
            fragment.openLogin();
            return;
        }

        Snackbar snackbar;
        if (listener != null) {
            snackbar = Snackbar.make(fragment.mCoordinator, message, Snackbar.LENGTH_LONG)
                    .setAction(textAction, listener);
            View view = snackbar.getView();
            view.findViewById(android.support.design.R.id.snackbar_action);
        } else {
            snackbar = Snackbar.make(fragment.mCoordinator, message, Snackbar.LENGTH_LONG);
        }

        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    public static void openTeamEdit(final TeamListFragment fragment, final Long teamId) {
        // Unlike connect, this starts the edit screen without a request code, so the refresh on
        // return comes from onResume.
        Intent editIntent = new Intent(fragment.getActivity(), TeamEditActivity.class);
        editIntent.putExtra("id", teamId);
        editIntent.putExtra("mode", EditTeamMode.CreatePersonnalTeam);

        fragment.startActivity(editIntent);
    }

    public static void showMessage(TeamListFragment fragment, String message) {
        // Runs on the UI thread so it can be called from any thread, and it needs the fragment to
        // be attached, since getActivity is dereferenced.
        fragment.getActivity().runOnUiThread(new ShowToastRunnable(fragment, message));
    }

    public static void syncTeams(final TeamListFragment fragment) {
        Timber.d("Call synchronize Service for Team");
        // Requests only the team table, unlike the adapter's sync, which also starts the match
        // sync.
        Intent teamIntent = new Intent(fragment.getContext(), SyncIntentService.class);
        teamIntent.putExtra("CLASSNAME", Team.class.getSimpleName());
        fragment.getActivity().startService(teamIntent);
    }

    public static void reload(TeamListFragment fragment) {
        fragment.refreshList();
    }

    public static void goToLogin(TeamListFragment fragment) {
        fragment.openLogin();
    }

    private void openLogin() {
        // Started without a result, so the reload after login comes from onResume rather than
        // onActivityResult.
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        startActivity(loginIntent);
    }

    @Subscribe
    public void handleUserChangedEvent(UserChangedEvent userChangedEvent) {
        Timber.d("User changed requested");
        refreshList();
    }

    @Subscribe
    public void handleSyncServiceCompletedEvent(SyncServiceCompletedEvent event) {
        Timber.d("Sync completed : %s", event.Classname);
        // Only a completion named all or the Team class triggers a reload, so a Match-only sync
        // leaves the list as it is. Classname must be non-null, since equals is called on it.
        if (event.Classname.equals("all") || event.Classname.equals(Team.class.getSimpleName())) {
            refreshList();
        }
    }

}
