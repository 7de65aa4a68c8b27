/*
 * Hosts a TeamEditFragment in the left column and a ListFigurineFragment in the right one, and
 * connects them. The id and mode extras of the starting intent are passed to the edit fragment.
 * Search text, whether typed into the toolbar SearchView or delivered as a search intent, is
 * forwarded to the list fragment, which is found by its tag. While the activity is resumed it is
 * registered on the Otto bus, and each FigurineSelectedEvent adds that figurine to the edit
 * fragment's team.
 */
package com.fenrozo.mikroscope.presentation.team.edit;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.enums.EditTeamMode;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.FigurineSelectedEvent;
import com.squareup.otto.Subscribe;

public class TeamEditActivity extends ActionBarActivity
        implements SearchView.OnQueryTextListener {

    /**
     * Keys for the intent extras read in onCreate; the values they carry are handed to
     * TeamEditFragment.newInstance.
     */
    public static final String ARG_ITEM_ID = "id";
    public static final String ARG_ITEM_MODE = "mode";
    private EditTeamMode mode;
    private Long itemId;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra becomes 0.
        this.itemId = getIntent().getLongExtra(ARG_ITEM_ID, 0);
        // If the mode extra is absent this is null, and it is passed on to the fragment as it is.
        this.mode = (EditTeamMode) getIntent().getSerializableExtra(ARG_ITEM_MODE);

        setContentView(R.layout.activity_team_edit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; without it no support action bar is set here.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On first creation the list fragment has not been added yet, so a search intent that
        // starts the activity finds no fragment and its query is not applied.
        applyIntent(getIntent());

        // Fragments are only added on a fresh start; after recreation the fragment manager
        // restores both with their state.
        if (savedInstanceState == null) {
            // Create the edit fragment and the figurine list fragment and add them to activity
            // using fragment transactions.
            Fragment teamEditFragment = TeamEditFragment.newInstance(this.mode, this.itemId);
            getSupportFragmentManager().beginTransaction().replace(R.id.team_edit_container_left_column, teamEditFragment, TeamEditFragment.FRAGMENT_TAG).commit();

            Fragment listFigurinesFragment = ListFigurineFragment.newInstance(false);
            // This tag must match the one looked up in applyIntent and onQueryTextChange, or
            // filtering silently does nothing.
            getSupportFragmentManager().beginTransaction().replace(R.id.team_edit_container_right_column, listFigurinesFragment, "FRAGMENT_LIST_FIGURINES").commit();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // The Up arrow behaves like Back, returning to whatever screen is below in the back
            // stack.
            case android.R.id.home:
                this.onBackPressed();
                handled = true;
                break;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.searchItem));
        // Ties the SearchView to this activity's searchable configuration, so a submitted query
        // comes back as an ACTION_SEARCH intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent, such as a submitted search, its query is
        // applied to the list fragment already shown.
        applyIntent(intent);
    }


    private void applyIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            ListFigurineFragment listFragment = (ListFigurineFragment) this.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LIST_FIGURINES");
            if (listFragment != null) {
                listFragment.setFilterText(query);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves so we can get figurine selection events
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume; selection events posted while paused are not
        // received.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void handleFigurineSelectedEvent(FigurineSelectedEvent event) {
        // The edit fragment is found by its container id, not by TeamEditFragment.FRAGMENT_TAG.
        TeamEditFragment edtFragment = (TeamEditFragment) getSupportFragmentManager().findFragmentById(R.id.team_edit_container_left_column);
        if (edtFragment != null) {
            edtFragment.addFigurine(event.Id);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling, which sends the
        // search intent.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering follows every keystroke; returning true marks the change as handled.
        ListFigurineFragment listFragment = (ListFigurineFragment) this.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LIST_FIGURINES");
        if (listFragment != null) {
            listFragment.setFilterText(newText);
        }
        return true;
    }
}
