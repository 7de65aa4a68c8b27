/*
 * Shows a full-screen, swipeable pager of figurine details on phones. onCreate reads a list of
 * string ids under "ids" and the selected id under "id" from the launching intent. It hands the
 * list to FigurinePagerAdapterFragment and opens the pager on the selected id's position. When the
 * isTablet resource is true, the activity finishes right after building its content. The home
 * button navigates up to the parent activity through NavUtils.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;

import java.util.List;

/**
 * Display details for a figurine
 */
public class FigurineDetailActivity extends ActionBarActivity {

    /**
     * Ids as strings, in pager order; a figurine's pager position is its index in this list.
     */
    private List<String> figurineIds;
    /**
     * Selected id, or 0 when the intent carries no "id" extra.
     */
    private Long figurineId;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.debug("ActivityDetailFigurine.onAttachedToWindow", "Start");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        L.debug("ActivityDetailFigurine.onCreate", "Start");
        //Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The title and fullscreen window features are requested before super.onCreate and
        // setContentView, because requestWindowFeature must run before any content is added.
        super.onCreate(savedInstanceState);

        figurineIds = getIntent().getStringArrayListExtra("ids");
        figurineId = getIntent().getLongExtra("id", 0);

        setContentView(R.layout.fragment_activity);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        pager.setAdapter(new FigurinePagerAdapterFragment(fragmentManager, figurineIds));
        // The long id is turned into its decimal string to find it in the string list. For
        // example, ids ["12","40"] and id 40 give position 1. If the id is not found, indexOf
        // gives -1, which ViewPager treats as the first page.
        pager.setCurrentItem(figurineIds.indexOf(String.valueOf(figurineId)));
        L.debug("VIEWPAGER LIMIT", String.valueOf(pager.getOffscreenPageLimit()));

        //Not launched on tablet, close it
        if (getResources().getBoolean(R.bool.isTablet)) {
            finish();
        } else {
            L.debug("ActivityDetailFigurine.onCreate", "End");
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
