/*
 * Shows team details full-screen as pages of a ViewPager, one page per id in the "ids" string list
 * extra. It opens on the page whose entry matches the "id" long extra. The up button navigates to
 * the parent activity in the same task.
 */
package com.fenrozo.mikroscope.presentation.team.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.team.list.TeamPagerAdapterFragment;

import java.util.List;

public class TeamDetailActivity extends ActionBarActivity {

    private Long teamId;
    private List<String> teamIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature must be requested before the content view is set; here it is requested
        // even before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        teamIds = getIntent().getStringArrayListExtra("ids");
        teamId = getIntent().getLongExtra("id", -1L);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_team_pager);

        ViewPager awesomePager = (ViewPager) findViewById(R.id.awesome_pager);
        FragmentManager fm = getSupportFragmentManager();
        awesomePager.setAdapter(new TeamPagerAdapterFragment(fm, teamIds));

        // teamId is turned into text to match the string list, so id 42 selects the index of "42".
        // A missing id extra becomes -1, and indexOf returns -1 when no entry matches.
        awesomePager.setCurrentItem(teamIds.indexOf(String.valueOf(teamId)));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this); //Call when top-left item selected
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
