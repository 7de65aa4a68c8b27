/*
 * Drawer toggle for the main screen that ties a DrawerLayout to a Toolbar through
 * ActionBarDrawerToggle. The open and closed callbacks pass straight through to the base class.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;

/**
 * Provides custom overrides for {@link DrawerLayout.DrawerListener} events.
 */
public final class MainDrawerToggle extends ActionBarDrawerToggle {
    /**
     * Held as a MainActivity, separately from the plain Activity given to the base constructor.
     */
    final MainActivity activity;

    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout,
                               Toolbar toolbar) {
        // The two string resources fill ActionBarDrawerToggle's open and close
        // content-description resource slots.
        super(hostActivity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;
    }

    /**
     * The base call must stay, because it keeps the toggle's indicator and description in step
     * with the closed drawer.
     */
    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    /**
     * Likewise, the base call keeps the toggle in step with the opened drawer.
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
