/*
 * Shows a swipe-to-refresh list of nearest players, backed by a list of customers that the adapter
 * displays. Loading runs as a Bolts task chain that starts on the UI thread, fetches on a
 * background thread and finishes back on the UI thread. It runs on create, on every resume and
 * whenever the static refresh helper is called. Static helpers give code outside the class access
 * to the private adapter and timing fields. The fragment is on the event bus only between onResume
 * and onPause, and its bound views exist only between onCreateView and onDestroyView.
 */
package com.fenrozo.mikroscope.presentation.user.nearest_player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FragmentAttachedEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.FetchNearestContinuation;
import unnamed.NearestPlayerRefreshListener;
import unnamed.NearestPlayersContinuation;
import unnamed.RefreshClickListener;
import unnamed.NearestPlayerRefreshingCallable;

public class ListNearestPlayerFragment extends ListFragment {


    public static final String FRAGMENT_TAG = "FRAGMENT_LIST_NEARESTPLAYER";
    /**
     * Key for the checked row in the saved state; it is written only when a row is activated, so a
     * missing key means nothing was checked.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    @Bind(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @Bind(R.id.swipe)
    public SwipeRefreshLayout mSwipe;
    // Refresh
    private Long refreshIntervalSeconds = 30L;
    /**
     * Both timing values start at 30 seconds and 0, and this class only reads them through the
     * static getters; nothing here assigns them.
     */
    private Long lastUpdateTime = 0L;
    private int activatedPosition = ListView.INVALID_POSITION;
    private NearPlayerAdapter adapter;


    /**
     * Same list instance the adapter is built on in onCreate, so changes to it show in the list
     * once the adapter is notified.
     */
    private List<Customer> customers = new ArrayList<>();

    public static void refresh(ListNearestPlayerFragment nearPlayerListFragment) {
        nearPlayerListFragment.loadPlayers();
    }

    /**
     * Needs mCoordinator to be bound, so the snackbar can only be shown while the fragment's view
     * exists; the RETRY action hands this fragment to RefreshClickListener.
     */
    public static void showNoInternetSnackbar(final ListNearestPlayerFragment nearPlayerListFragment) {
        Snackbar snackBar = Snackbar.make(nearPlayerListFragment.mCoordinator, "No internet connection!", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new RefreshClickListener(nearPlayerListFragment));

        // Snackbar customization
        snackBar.setActionTextColor(Color.RED);

        View sbView = snackBar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackBar.show();
    }

    public static NearPlayerAdapter getAdapter(ListNearestPlayerFragment nearPlayerListFragment) {
        return nearPlayerListFragment.adapter;
    }

    public static Long getRefreshIntervalSeconds(ListNearestPlayerFragment nearPlayerListFragment) {
        return nearPlayerListFragment.refreshIntervalSeconds;
    }

    public static Long getLastUpdateTime(ListNearestPlayerFragment nearPlayerListFragment) {
        return nearPlayerListFragment.lastUpdateTime;
    }

    /**
     * The two-pane flag is read back in onViewCreated to choose single-choice or no-choice mode
     * for the list.
     */
    public static ListNearestPlayerFragment newInstance(boolean twoPaneView) {
        ListNearestPlayerFragment fragment = new ListNearestPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("has_two_panes", twoPaneView);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter wraps the fragment's own customers list, so the list and what the adapter
        // shows share the same items.
        adapter = new NearPlayerAdapter(getActivity(), R.layout.nearest_player_list_item, customers);
        setListAdapter(adapter);

        // The first load starts here, before any view exists; onResume starts another when the
        // fragment first shows, so a fresh start runs two loads.
        loadPlayers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("onCreateView - %s", "Start");
        // Inflated with no parent, so the root's layout params are not taken from the container.
        View rootView = inflater.inflate(R.layout.fragment_list_nearest_player, null);
        // Fills mSwipe and mCoordinator, which must happen before the refresh listener is set on
        // the next line.
        ButterKnife.bind(this, rootView);
        mSwipe.setOnRefreshListener(new NearestPlayerRefreshListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so mSwipe and mCoordinator can't be used again until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: if position 3 was saved, row 3 is checked and the field becomes 3; if
        // INVALID_POSITION was saved, the row at the field's current position is unchecked
        // instead.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            int activatedPosition = savedInstanceState.getInt(STATE_ACTIVATED_POSITION);
            if (activatedPosition == ListView.INVALID_POSITION) {
                getListView().setItemChecked(this.activatedPosition, false);
            } else {
                getListView().setItemChecked(activatedPosition, true);
            }

            this.activatedPosition = activatedPosition;
        }
        // In two-pane mode a tapped row stays checked and highlighted; otherwise rows aren't
        // checkable.
        if (getArguments().getBoolean("has_two_panes")) {
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            getListView().setSelector(R.color.nearest_player_selected);
        } else {
            getListView().setChoiceMode(ListView.CHOICE_MODE_NONE);
        }
    }


    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skipped when nothing is activated, so onViewCreated's containsKey check then finds no
        // key.
        if (activatedPosition != ListView.INVALID_POSITION) {
            outState.putInt(STATE_ACTIVATED_POSITION, activatedPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells bus listeners which drawer entry belongs to this screen each time the fragment
        // resumes.
        BusProvider.getInstance().post(new FragmentAttachedEvent(R.id.title_drawer_nearest));
        loadPlayers();
        // Registered only while resumed and removed in onPause, so bus events reach this fragment
        // only in that window.
        BusProvider.getInstance().register(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    private void loadPlayers() {
        // onSuccessTask skips the background fetch if the first step faults or is cancelled, while
        // continueWith always runs, so the last step on the UI thread also sees failures.
        Task.call(new NearestPlayerRefreshingCallable(this), Task.UI_THREAD_EXECUTOR)
                .onSuccessTask(new FetchNearestContinuation(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new NearestPlayersContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

}
