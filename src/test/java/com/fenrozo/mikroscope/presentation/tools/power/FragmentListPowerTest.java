/*
 * Checks the powers screen reached from the drawer of a Robolectric MainActivity, and the case-
 * and accent-insensitive search of its adapter. The first test gives the shared ToolsTestScreens
 * helper four things: the shipped powers, a way to type a query into the activity, the label
 * getter and a matching rule. It then reads the first row's title. The second test builds an
 * AdapterPower over three made-up powers and counts what its filter keeps for each query. Each
 * test gets its own activity, built through setup() in the field initialiser and torn down after.
 */
package com.fenrozo.mikroscope.presentation.tools.power;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.service.textutils.TextHelper;
import com.fenrozo.mikroscope.staticdata.dto.Power;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The powers from the drawer and their search. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListPowerTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh activity that is
     * already created, started and resumed.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy in the order the lifecycle requires,
        // so it does not outlive its test.
        app.pause().stop().destroy();
    }

    @Test
    public void listsTheShippedPowersAndTheSearchNarrowsThem() throws Exception {
        // The helper compares the list after each query with the shipped powers that plain()
        // keeps. That is the same lower-casing and accent stripping the search is expected to
        // apply.
        ListView list = ToolsTestScreens.listsAllAndSearchNarrows(app.get(), R.id.title_drawer_power, R.id.listviewdetails,
                StaticDatabaseService.getAllPowers(), (screen, query) -> app.get().onQueryTextChange(query),
                Power::getLabel, (label, query) -> plain(label).contains(plain(query)));
        // Row 0 is inflated straight from the adapter with no view to recycle.
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_default);
        assertEquals("Tidecaller \uFFFC", title.getText().toString());
    }

    @Test
    public void searchIgnoresCaseAndAccentsAndMatchesInsideTheLabel() throws Exception {
        AdapterPower adapter = new AdapterPower(app.get(), R.layout.item_list, Arrays.asList(
                new Power(1L, "Élan", "Élan", "", "", false),
                new Power(2L, "Coup de pied", "Coup de pied", "", "", true),
                new Power(3L, "Pied ferme", "Pied ferme", "", "", false)));
        // "PIED" keeps both labels holding "pied", at the start and inside, so case must not
        // count. "elan" keeps only "Élan", so the accent must not count. "vol" keeps none, and the
        // empty query keeps all three.
        assertEquals(2, ToolsTestScreens.filter(adapter, "PIED"));
        assertEquals(1, ToolsTestScreens.filter(adapter, "elan"));
        assertEquals(0, ToolsTestScreens.filter(adapter, "vol"));
        assertEquals(3, ToolsTestScreens.filter(adapter, ""));
    }

    /**
     * Lower-cases first and then passes the result through TextHelper.stripAccents. This gives the
     * expected-match rule used by the first test.
     */
    private static String plain(String text) {
        return TextHelper.stripAccents(text.toLowerCase());
    }
}
