/*
 * Shows figurines built by merging the static catalogue with locally stored details, narrows them
 * with a UIFilter, and posts selections on the Otto bus. onCreate loads the catalogue and fills
 * the adapter, onCreateView binds the views, and onResume refreshes and registers on the bus while
 * onPause unregisters, so filter and sync events are handled only while the fragment is resumed.
 * Synchronisation is a Bolts chain of a UI-thread callable, a background continuation that runs
 * only on success, and a UI-thread continuation that always runs. Sync failures become Snackbar
 * messages with a retry or login action, or open the login screen directly.
 */
package com.fenrozo.mikroscope.presentation.figurine.list;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.exception.InvalidTokenAccessException;
import com.fenrozo.mikroscope.cloud.exception.NoNetworkException;
import com.fenrozo.mikroscope.cloud.exception.NotConnectedException;
import com.fenrozo.mikroscope.cloud.exception.ServiceUnavailableException;
import com.fenrozo.mikroscope.cloud.exception.SyncException;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.domain.factory.UIFilterFactory;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.filter.FigurineFilterDialog;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FigurineSelectedEvent;
import com.fenrozo.mikroscope.service.bus.events.FilterUpdatedEvent;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;
import com.fenrozo.mikroscope.service.bus.events.SyncServiceCompletedEvent;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import unnamed.ListFigurineCloudSyncContinuation;
import unnamed.ListFigurineRefreshListener;
import unnamed.ListFigurineRefreshingCallable;
import unnamed.ListFigurineLoginClickListener;
import unnamed.ListFigurineSyncClickListener;
import unnamed.ListFigurineSyncContinuation;

public class ListFigurineFragment extends ListFragment {

    public static final String FRAGMENT_TAG = "FRAGMENT_LIST_FIGURINES";
    private FigurineAdapter adapter;
    /**
     * refreshList replaces this field with a freshly built list and then copies its items into the
     * adapter through clear and add.
     */
    private List<MixedFigurine> mixedFigurines = new ArrayList<>();
    /**
     * Replaced on every refresh; it is an empty map when the local service throws
     * NotConnectedException, so the list still shows the static catalogue alone.
     */
    private Map<Long, List<Figurine>> figurineDetailMap = new HashMap<>();
    /**
     * Loaded once in onCreate and must be set before refreshList runs, because MixedFigurine.build
     * reads it.
     */
    private List<FigurineStatic> figurines;
    /**
     * onCreate replaces this with UIFilterFactory.create() only after its first refreshList, so
     * that first refresh filters with this default instance.
     */
    private UIFilter filter = new UIFilter();
    @Bind(R.id.btn_filtre)
    FloatingActionButton mBtnFiltre;
    /**
     * INVALID_POSITION means no row is checked; onSaveInstanceState writes the position only when
     * it differs from this value.
     */
    private int activatedPosition = ListView.INVALID_POSITION;

    @Bind(R.id.swipe_list_route)
    public SwipeRefreshLayout mSwipe;

    @Bind(R.id.coordinator)
    CoordinatorLayout mCoordinator;

    /**
     * onSuccessTask skips the background sync when the first step failed or was cancelled, while
     * continueWith runs in every case, so the last continuation sees a failure from either earlier
     * step.
     */
    public static void synchronize(ListFigurineFragment fragment) {
        Timber.d("Start synchronize");
        Task.call(new ListFigurineRefreshingCallable(fragment), Task.UI_THREAD_EXECUTOR)
                .onSuccessTask(new ListFigurineCloudSyncContinuation(fragment), Task.BACKGROUND_EXECUTOR)
                .continueWith(new ListFigurineSyncContinuation(fragment), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Later checks overwrite earlier choices, so order decides the result: a SyncException
     * wrapping NoNetworkException gives the network message with Retry,
     * ServiceUnavailableException gives its message with no action button, NotConnectedException
     * switches to the login label and action, and InvalidTokenAccessException skips the Snackbar
     * and opens the login screen.
     */
    public static void showSyncError(ListFigurineFragment fragment, Exception e) {
        View.OnClickListener action = null;
        String message = fragment.getString(R.string.error_sync_error);
        String actionLabel = fragment.getString(R.string.error_action_retry);
        ListFigurineSyncClickListener retryListener = new ListFigurineSyncClickListener(fragment);

        // A SyncException carries the failure that actually occurred
        Exception innerException;
        if (e instanceof SyncException) {
            innerException = ((SyncException) e).getInnerException();
        } else {
            // With a null inner exception every instanceof test on it below is false, so only e
            // itself decides.
            innerException = null;
        }

        if (e instanceof NoNetworkException || innerException instanceof NoNetworkException) {
            message = fragment.getString(R.string.error_network);
        }
        // Retry is offered unless the service is unavailable; then action stays null and the
        // Snackbar is built without a button.
        if (!(e instanceof ServiceUnavailableException) && !(innerException instanceof ServiceUnavailableException)) {
            action = retryListener;
        } else {
            message = fragment.getString(R.string.error_service_unavailable);
        }
        // Checked after the retry choice so that a not-connected failure always asks for login
        // instead of offering retry.
        if (e instanceof NotConnectedException || innerException instanceof NotConnectedException) {
            message = fragment.getString(R.string.error_not_connected);
            actionLabel = fragment.getString(R.string.error_action_login);
            action = new ListFigurineLoginClickListener(fragment);
        }

        if (!(e instanceof InvalidTokenAccessException) && !(innerException instanceof InvalidTokenAccessException)) {
            Snackbar snackbar;
            if (action != null) {
                snackbar = Snackbar.make(fragment.mCoordinator, message, Snackbar.LENGTH_LONG).setAction(actionLabel, action);
                snackbar.getView().findViewById(R.id.snackbar_text);
            } else {
                snackbar = Snackbar.make(fragment.mCoordinator, message, Snackbar.LENGTH_LONG);
            }
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        } else {
            fragment.openLoginScreen();
        }
    }

    /**
     * Exposes the private refreshList to code outside this class.
     */
    public static void refreshListOf(ListFigurineFragment fragment) {
        fragment.refreshList();
    }

    /**
     * Exposes the private openLoginScreen to code outside this class.
     */
    public static void openLoginScreenOf(ListFigurineFragment fragment) {
        fragment.openLoginScreen();
    }

    /**
     * The has_two_panes flag is read in onViewCreated to pick single-choice or no-choice mode, so
     * create the fragment through this method to give it arguments.
     */
    public static ListFigurineFragment newInstance(boolean twoPane) {
        ListFigurineFragment f = new ListFigurineFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("has_two_panes", twoPane);
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Use table as data source
        figurines = StaticDatabaseService.getAllFigurines();

        //Create adpater
        adapter = new FigurineAdapter(getActivity(), R.layout.item_figurine, mixedFigurines);
        // The adapter must exist before refreshList, which clears and refills it.
        setListAdapter(adapter);

        refreshList();

        filter = UIFilterFactory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView - %s", "Start");
        View view = inflater.inflate(R.layout.fragment_list_figurine, null);
        // Binding must happen before mSwipe is used on the next line, or the field is still null.
        ButterKnife.bind(this, view);

        mSwipe.setOnRefreshListener(new ListFigurineRefreshListener(ListFigurineFragment.this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With a saved position of 3, row 3 is checked and activatedPosition becomes 3; a saved
        // INVALID_POSITION unchecks the row held in the field instead.
        super.onViewCreated(view, savedInstanceState);

        // Restore the previously serialized activated position.
        if (savedInstanceState != null
                && savedInstanceState
                .containsKey("activated_position")) {
            int activatePosition = savedInstanceState.getInt("activated_position");
            if (activatePosition == ListView.INVALID_POSITION) {
                getListView().setItemChecked(activatedPosition,
                        false);
            } else {
                getListView().setItemChecked(activatePosition,
                        true);
            }
            activatedPosition = activatePosition;
        }

        // getArguments() is null unless the fragment was created through newInstance.
        if (getArguments().getBoolean("has_two_panes")) {
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            getListView().setSelector(R.drawable.listview_selector);
        } else {
            getListView()
                    .setChoiceMode(ListView.CHOICE_MODE_NONE);
        }
    }


    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        activatedPosition = position;
        // Collects the id of every row the adapter currently reports, in adapter order and as
        // strings, and sends them with the clicked id so the receiver knows the selection and its
        // neighbours.
        List<String> figurineIds = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            figurineIds.add(String.valueOf(adapter.getItem(i).StaticFigurine.getId()));
        }
        BusProvider.getInstance().post(new FigurineSelectedEvent(adapter.getItem(position).StaticFigurine.getId(), figurineIds));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no row is checked, so onViewCreated then finds no key and leaves
        // the field at INVALID_POSITION.
        if (activatedPosition != ListView.INVALID_POSITION) {
            outState.putInt("activated_position", activatedPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_figurine));

        // Reloading on every resume picks up local changes made while the fragment was hidden;
        // updateFilterButton needs mBtnFiltre, which onCreateView has bound by now.
        refreshList();
        updateFilterButton();

        //Get Filter Actions
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so bus events stop while
        // paused.
        BusProvider.getInstance().unregister(this);
    }

    @OnClick(R.id.btn_filtre)
    public void showPickerFilter() {
        // The dialog receives the current filter.
        FigurineFilterDialog
                .newInstance(filter)
                .show(getFragmentManager(), "FragmentProgrammePickerDialog");
    }

    /**
     * Any failure beyond NotConnectedException is logged and written to the local log; if it
     * happens after adapter.clear the list may stay partly filled.
     */
    private void refreshList() {
        try {
            try {
                figurineDetailMap = LocalDatabaseService.getAllFigurineDetailMap();
            } catch (NotConnectedException nce) {
                figurineDetailMap = new HashMap<>();
            }

            Timber.d("RefreshList : %s items", figurineDetailMap.size());
            mixedFigurines = MixedFigurine.build(figurines, figurineDetailMap);

            adapter.clear();
            for (MixedFigurine item : mixedFigurines) {
                adapter.add(item);
            }
            // The filter is applied again after the items are re-added, since they arrive
            // unfiltered; Android's Filter runs the filtering asynchronously.
            adapter.getFilter().filter(filter.toJson());
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Timber.d(ex, "Error in refresh list");
            LocalDatabaseService.insertLog("ListFigurineFragment.refreshLists", ex.getMessage());
        }
    }

    private void updateFilterButton() {
        int color;
        // The button tint shows whether the filter is enabled: enabled and disabled each map to
        // their own colour resource.
        if (filter.getIsEnabled()) {
            color = getResources().getColor(R.color.filter_enabled);
        } else {
            color = getResources().getColor(R.color.filter_disabled);
        }
        mBtnFiltre.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Subscribe
    public void handleFilterUpdatedEvent(FilterUpdatedEvent e) {
        // Replaces the whole filter from the event's JSON and re-applies it to the adapter without
        // reloading data.
        filter = UIFilter.fromJson(e.JsonFilter);

        String json = filter.toJson();
        adapter.getFilter().filter(json);

        updateFilterButton();
    }

    @Subscribe
    public void handleSyncServiceCompletedEvent(SyncServiceCompletedEvent e) {
        Timber.d("Sync completed : %s", e.Classname);
        // Only the event names "all" and the simple class name of Figurine trigger a reload; other
        // class names are ignored.
        if (e.Classname.equals("all") || e.Classname.equals(Figurine.class.getSimpleName())) {
            this.refreshList();
        }
    }

    /**
     * Update ListView
     */
    public void setFilterText(String filterJson) {
        // Sets the filter's label text to the given string; refreshList then reloads data and
        // applies the changed filter.
        filter.Label.setText(filterJson);
        updateFilterButton();
        refreshList();
    }

    private void openLoginScreen() {
        Intent intentLogin = new Intent(getContext(), LoginActivity.class);
        startActivity(intentLogin);
    }

}
