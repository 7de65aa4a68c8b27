/*
 * Handles a tap in MainActivity's navigation drawer. It closes the drawer, stores the tapped id,
 * then switches on it to choose a title and a fragment. Most entries swap that fragment into the
 * content frame under a string tag and copy the stored title to the action bar. The preferences
 * and contact entries instead launch another activity and return early. All state lives in
 * MainActivity behind its static accessors, so the id must be stored before the switch reads it
 * back.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Toast;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;
import com.fenrozo.mikroscope.presentation.preference.PreferenceActivity;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;
import com.fenrozo.mikroscope.presentation.tools.additionaleffect.FragmentListAdditionalEffect;
import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.presentation.tools.effectarea.FragmentEffectArea;
import com.fenrozo.mikroscope.presentation.tools.ldv.FragmentLDV;
import com.fenrozo.mikroscope.presentation.tools.power.FragmentListPower;
import com.fenrozo.mikroscope.presentation.tools.reward.FragmentListReward;
import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;
import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;
import com.fenrozo.mikroscope.service.analytics.AnalyticsHelper;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // close the navigation drawer
        MainActivity.getDrawerLayout(this.activity).closeDrawers();

        // update selected item and title, then create fragment
        MainActivity.setSelectedItemId(this.activity, menuItem.getItemId());

        // The tag stays empty only on the default branch, so the fallback figurine list is added
        // without a tag.
        String tag = "";
        Fragment fragment;
        // The filter menu is turned off for every entry first; only the figurine and team list
        // cases turn it back on.
        MainActivity.setFilterMenuEnabled(this.activity, false);

        // Switches on the id stored just above, read back from the activity rather than taken from
        // menuItem.
        switch (MainActivity.getSelectedItemId(this.activity)) {
            case R.id.title_drawer_figurine:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_figurine));
                // The activity's two-pane flag is passed into the list fragment when it is
                // created.
                fragment = ListFigurineFragment.newInstance(MainActivity.isTwoPane(this.activity));
                tag = "FRAGMENT_LIST_FIGURINES";

                MainActivity.setFilterMenuEnabled(this.activity, true);
                break;

            case R.id.title_drawer_team:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_team));
                fragment = TeamListFragment.newInstance(MainActivity.isTwoPane(this.activity));
                tag = "FRAGMENT_LIST_TEAMS";

                MainActivity.setFilterMenuEnabled(this.activity, true);
                break;

            case R.id.title_drawer_nearest:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_nearest_player));
                fragment = ListNearestPlayerFragment.newInstance(MainActivity.isTwoPane(this.activity));
                tag = "FRAGMENT_LIST_NEARESTPLAYER";
                break;

            case R.id.title_drawer_dice:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_dices));
                // Tool screens are plain new instances with no arguments, unlike the list screens,
                // which are built through newInstance.
                fragment = new FragmentDice();
                tag = "group";
                break;

            case R.id.title_drawer_chrono:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_chrono));
                fragment = new FragmentChrono();
                tag = "FRAGMENT_CHRONO";
                break;

            case R.id.title_drawer_rule:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_rules));
                fragment = new FragmentRule();
                tag = "FRAGMENT_CHRONO";
                break;

            case R.id.title_drawer_ldv:
                // Only the line-of-sight, power, additional effect, reward and effect area entries
                // record an analytics event, and they do so before the fragment is built.
                AnalyticsHelper.lineOfSight();
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_ldv));
                fragment = new FragmentLDV();
                tag = "FRAGMENT_LDV";
                break;

            case R.id.title_drawer_power:
                AnalyticsHelper.power();
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_powers));
                fragment = new FragmentListPower();
                tag = "LIST_POWERS";
                break;

            case R.id.title_drawer_additional_effect:
                AnalyticsHelper.additionnalEffect();
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_addeffects));
                fragment = new FragmentListAdditionalEffect();
                tag = "LIST_ADDITIONAL_EFFECTS";
                break;

            case R.id.title_drawer_reward:
                AnalyticsHelper.reward();
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_rewards));
                fragment = new FragmentListReward();
                tag = "LIST_REWARDS";
                break;

            case R.id.title_drawer_effect:
                AnalyticsHelper.effectArea();
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.menu_effectArea));
                fragment = new FragmentEffectArea();
                tag = "EFFECT_AREA";
                break;

            case R.id.title_drawer_share:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_figurine_export));
                fragment = FigurineExportFragment.newInstance();
                tag = "EXPORT_FIGURINE";
                break;

            // Starts PreferenceActivity for a result with code 7777 and returns true at once. The
            // current fragment stays in place, and the action bar title is not refreshed even
            // though the stored title has changed.
            case R.id.title_drawer_preference:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.main_menu_preferences));

                Intent iPreferences = new Intent(this.activity.getApplicationContext(), PreferenceActivity.class);
                this.activity.startActivityForResult(iPreferences, 7777);
                return true;

            case R.id.title_drawer_contactus:
                MainActivity.setTitle(this.activity, this.activity.getString(R.string.drawer_contact));

                // ACTION_SEND with the message/rfc822 type asks for apps that send email. The
                // recipient address comes from a string resource.
                Intent contact = new Intent(Intent.ACTION_SEND);
                contact.setType("message/rfc822");
                contact.putExtra(Intent.EXTRA_EMAIL, new String[]{this.activity.getString(R.string.main_menu_mail)});
                contact.putExtra(Intent.EXTRA_SUBJECT, "Mikroscope app");

                try {
                    // The chooser lets the user pick a mail app. If no app can handle the intent,
                    // a short toast says that no mail app is available.
                    this.activity.startActivity(Intent.createChooser(contact, activity.getString(R.string.app_send_mail)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this.activity.getBaseContext(), this.activity.getString(R.string.app_no_mail), Toast.LENGTH_SHORT).show();
                }
                // Like the preferences entry, this returns before the fragment transaction, so the
                // visible screen does not change.
                return true;

            // Any id not listed above falls back to the figurine list, but with an empty tag and
            // with the filter menu left off.
            default:
                fragment = ListFigurineFragment.newInstance(MainActivity.isTwoPane(this.activity));
                break;
        }

        //set the fragment
        this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment, tag).commit();
        // The new fragment has replaced whatever was in the content frame. Invalidating the
        // options menu makes the activity recreate it after the filter flag changed.
        this.activity.invalidateOptionsMenu();

        //set action bar
        ActionBar actionBar = activity.getSupportActionBar();

        // getSupportActionBar returns null when the activity has no action bar, so the stored
        // current title is copied only when one exists.
        if (null != actionBar) {
            actionBar.setTitle(MainActivity.getCurrentTitle(activity));
        }
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }
}
