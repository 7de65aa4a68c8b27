/*
 * Checks the rewards screen reached from the drawer. The shared helper compares the listed
 * rewards, and the results of each search, with the shipped rewards. The query is typed in upper
 * case while the expected rule lower-cases both sides, so the search has to ignore case. The first
 * row's type field must then show the type of the first listed item.
 */
package com.fenrozo.mikroscope.presentation.tools.reward;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.Reward;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rewards from the drawer and their search, which ignores case. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListRewardTest {

    /**
     * A fresh, resumed activity for each test, closed again in close().
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void listsTheShippedRewardsAndTheSearchNarrowsThem() throws Exception {
        ListView list = ToolsTestScreens.listsAllAndSearchNarrows(app.get(), R.id.title_drawer_reward, R.id.listviewdetails,
                StaticDatabaseService.getAllRewards(), (screen, query) -> app.get().onQueryTextChange(query.toUpperCase()),
                Reward::getLabel, (label, query) -> TextHelper.stripAccents(label.toLowerCase()).contains(TextHelper.stripAccents(query.toLowerCase())));
        TextView type = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_type);
        // The expected text comes from the list's own item 0, so the check holds whatever order
        // the rewards are shown in.
        assertEquals(((Reward) list.getItemAtPosition(0)).getType(), type.getText().toString());
    }
}
