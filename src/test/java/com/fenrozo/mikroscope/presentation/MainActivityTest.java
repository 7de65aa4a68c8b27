/*
 * Drives MainActivity under Robolectric the way the launcher would, then taps drawer items, the
 * drawer header and list rows. It checks the fragment placed in flContent, the action bar title,
 * the activities started and the menu items shown. Every test starts from the manifest's launcher
 * intent in @Before and is torn down in @After, so the full lifecycle runs around each one. Drawer
 * taps go through open, which idles the main looper because the screen switch is posted rather
 * than done at once. Screens that leave the activity are checked through the shadow's record of
 * started activities.
 */
package com.fenrozo.mikroscope.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.fenrozo.mikroscope.presentation.figurine.detail.FigurineDetailFragment;
import com.fenrozo.mikroscope.presentation.figurine.export.FigurineExportFragment;
import com.fenrozo.mikroscope.presentation.figurine.list.ListFigurineFragment;
import com.fenrozo.mikroscope.presentation.preference.PreferenceActivity;
import com.fenrozo.mikroscope.presentation.team.list.TeamListFragment;
import com.fenrozo.mikroscope.presentation.tools.additionaleffect.FragmentListAdditionalEffect;
import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono;
import com.fenrozo.mikroscope.presentation.tools.dice.FragmentDice;
import com.fenrozo.mikroscope.presentation.tools.effectarea.FragmentEffectArea;
import com.fenrozo.mikroscope.presentation.tools.ldv.DialogLdvOptions;
import com.fenrozo.mikroscope.presentation.tools.ldv.FragmentLDV;
import com.fenrozo.mikroscope.presentation.tools.power.FragmentListPower;
import com.fenrozo.mikroscope.presentation.tools.reward.FragmentListReward;
import com.fenrozo.mikroscope.presentation.tools.rule.FragmentRule;
import com.fenrozo.mikroscope.presentation.user.connect.LoginActivity;
import com.fenrozo.mikroscope.presentation.user.detail.UserInfoActivity;
import com.fenrozo.mikroscope.presentation.user.nearest_player.ListNearestPlayerFragment;
import com.fenrozo.mikroscope.presentation.wizard.WizardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The app starts from its manifest's launcher; each drawer item opens its screen with its title; the header opens the account screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    @SuppressWarnings("unchecked")
    public void startFromLauncher() throws Exception {
        // The launcher intent comes from the package manager, so the manifest decides which
        // activity starts. Assigning the result to MainActivity throws if the manifest names
        // another class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the first screen is in
        // place before any test body runs.
        controller = (ActivityController<MainActivity>) Robolectric.buildActivity(main, launcher).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Pause, stop and destroy run after every test, so no activity is left running into the
        // next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheFigurineListAndTheWizardOnce() {
        assertTrue(content() instanceof ListFigurineFragment);
        assertEquals("Figurines", activity.getSupportActionBar().getTitle());
        assertTrue(((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.title_drawer_figurine).isChecked());
        // The first start launches the wizard. A second MainActivity built in the same test starts
        // nothing, so the wizard does not come back once it has been shown.
        assertEquals(WizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(again.get()).getNextStartedActivity());
        again.pause().stop().destroy();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Fires the drawer item as a tap would, through the menu's performIdentifierAction. It then
     * runs posted work on the main looper so the fragment transaction and title change land before
     * the checks. With a null screen nothing is checked and title is ignored; this serves items
     * that start another activity instead.
     */
    private void open(int itemId, Class<? extends Fragment> screen, int title) {
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        if (screen != null) {
            // The failure message is the fragment actually shown, to tell which screen opened
            // instead.
            assertTrue(String.valueOf(content()), screen.isInstance(content()));
            assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitle() {
        open(R.id.title_drawer_team, TeamListFragment.class, R.string.main_menu_team);
        open(R.id.title_drawer_share, FigurineExportFragment.class, R.string.main_menu_figurine_export);
        open(R.id.title_drawer_nearest, ListNearestPlayerFragment.class, R.string.main_menu_nearest_player);
        open(R.id.title_drawer_ldv, FragmentLDV.class, R.string.main_menu_ldv);
        open(R.id.title_drawer_dice, FragmentDice.class, R.string.main_menu_dices);
        open(R.id.title_drawer_chrono, FragmentChrono.class, R.string.main_menu_chrono);
        open(R.id.title_drawer_effect, FragmentEffectArea.class, R.string.menu_effectArea);
        open(R.id.title_drawer_power, FragmentListPower.class, R.string.main_menu_powers);
        open(R.id.title_drawer_additional_effect, FragmentListAdditionalEffect.class, R.string.main_menu_addeffects);
        open(R.id.title_drawer_reward, FragmentListReward.class, R.string.main_menu_rewards);
        open(R.id.title_drawer_rule, FragmentRule.class, R.string.main_menu_rules);
        // Figurines is opened last, after the first list has been replaced, so returning to the
        // list is checked too.
        open(R.id.title_drawer_figurine, ListFigurineFragment.class, R.string.main_menu_figurine);
    }

    @Test
    public void settings() {
        open(R.id.title_drawer_preference, null, 0);
        // The settings item starts an activity for a result with request code 7777. The test then
        // builds PreferenceActivity from that same intent to check its title.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7777, started.requestCode);
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class, started.intent).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
    }

    @Test
    public void contactOpensAnEmailChooser() {
        // Contact us starts a chooser wrapping an ACTION_SEND of type message/rfc822, whose first
        // recipient comes from the main_menu_mail string.
        open(R.id.title_drawer_contactus, null, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.main_menu_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void drawerHeaderOpensTheLoginThenTheConnectedUser() {
        View header = ((NavigationView) activity.findViewById(R.id.navigation_view)).getHeaderView(0);
        // Logged out, the header shows the login invite, and a tap starts LoginActivity for a
        // result.
        assertEquals(activity.getString(R.string.drawer_login_invite), ((TextView) header.findViewById(R.id.txtUsername)).getText().toString());
        header.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        Customer customer = new Customer();
        customer.setUsername("Ada");
        customer.setEmail("ada@test.org");
        // The user is connected before the login result is delivered, as the login screen would
        // leave it. receiveResult pairs the intent with its recorded request, and on RESULT_OK the
        // header shows the username.
        CloudManager.getInstance().setConnectedUser(customer);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("Ada", ((TextView) header.findViewById(R.id.txtUsername)).getText().toString());
        // Once a user is connected, the same header tap opens UserInfoActivity instead, with
        // request code 6666.
        header.performClick();
        ShadowActivity.IntentForResult user = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserInfoActivity.class.getName(), user.intent.getComponent().getClassName());
        assertEquals(6666, user.requestCode);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletsTheFigurineDetailShowsBesideTheList() {
        ((ListFigurineFragment) content()).getListView().performItemClick(null, 1, 1);
        // The sw600dp qualifier selects layouts that hold a detail_container beside the list.
        // Clicking the row at position 1 fills that container with FigurineDetailFragment once the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.detail_container) instanceof FigurineDetailFragment);
    }

    @Test
    public void optionsMenuFollowsTheScreenOpened() {
        // The menu is taken once from the toolbar and checked again after each switch, so each
        // screen must change item visibility on that same menu.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();
        View drawer = activity.findViewById(R.id.drawer);
        // As on a device, where the closing drawer has a layout pass pending when an item is tapped
        drawer.requestLayout();
        open(R.id.title_drawer_ldv, FragmentLDV.class, R.string.main_menu_ldv);
        assertTrue(menu.findItem(R.id.ldv_settings).isVisible());
        // Selecting ldv_settings shows DialogLdvOptions under the tag DIALOG_LDV_OPTIONS once the
        // looper runs.
        activity.onOptionsItemSelected(menu.findItem(R.id.ldv_settings));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_LDV_OPTIONS") instanceof DialogLdvOptions);
        // The layout request is repeated before every switch, so each tap happens with a layout
        // pass pending.
        drawer.requestLayout();
        open(R.id.title_drawer_dice, FragmentDice.class, R.string.main_menu_dices);
        // Leaving FragmentLDV for dice hides its settings item. Likewise, the search item shows on
        // the powers list and not on the rules screen.
        assertFalse(menu.findItem(R.id.ldv_settings).isVisible());
        drawer.requestLayout();
        open(R.id.title_drawer_power, FragmentListPower.class, R.string.main_menu_powers);
        assertTrue(menu.findItem(R.id.search).isVisible());
        drawer.requestLayout();
        open(R.id.title_drawer_rule, FragmentRule.class, R.string.main_menu_rules);
        assertFalse(menu.findItem(R.id.search).isVisible());
    }
}
