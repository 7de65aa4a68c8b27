/*
 * Hosts the settings screen. It inflates a layout with a toolbar, binds the toolbar through
 * ButterKnife and places a new SettingsFragment in the container. While resumed, it is registered
 * on the shared event bus, and each RefreshFragmentEvent swaps in a fresh SettingsFragment. The
 * toolbar's home button acts as back.
 */
package com.fenrozo.mikroscope.presentation.preference;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.service.bus.BusProvider;
import com.fenrozo.mikroscope.service.bus.events.RefreshFragmentEvent;
import com.squareup.otto.Subscribe;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PreferenceActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        // Binding must follow setContentView, because ButterKnife looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.settings_name_capitalize));
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new SettingsFragment())
                .commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so refresh events posted while the
        // activity is paused are not handled here.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * SettingsFragment asks for it after a login or logout: a new one shows the items of the new
     * connection state.
     */
    @Subscribe
    public void handleRefreshFragmentEvent(RefreshFragmentEvent event) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the up arrow enabled in onCreate, and it is handled as back
        // navigation rather than up navigation to a parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
