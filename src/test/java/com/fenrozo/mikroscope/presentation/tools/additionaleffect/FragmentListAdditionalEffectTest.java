/*
 * Opens the additional-effects list from the drawer and checks it against the shipped data. Every
 * effect is listed, a search through the activity's query callback narrows the list, and the
 * adapter's own filter matches inside a label regardless of case and accents.
 */
package com.fenrozo.mikroscope.presentation.tools.additionaleffect;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The additional effects from the drawer and their search. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListAdditionalEffectTest {

    /**
     * A fresh, resumed activity per test, which close tears down.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void listsTheShippedEffectsAndTheSearchNarrowsThem() throws Exception {
        ListView list = ToolsTestScreens.listsAllAndSearchNarrows(app.get(), R.id.title_drawer_additional_effect, R.id.listview_additionalef,
                StaticDatabaseService.getAllAdditionalEffects(), (screen, query) -> app.get().onQueryTextChange(query),
                AdditionnalEffect::getLabel, (label, query) -> label.toLowerCase().contains(query.toLowerCase()));
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title);
        // This is row 0 of the list as the search left it. Its title is "Slow " followed by
        // U+FFFC, the Unicode object replacement character, so the displayed text embeds an object
        // after the word.
        assertEquals("Slow \uFFFC", title.getText().toString());
    }

    @Test
    public void searchMatchesInsideTheLabelInAnyCaseAndAccents() throws Exception {
        ListView list = (ListView) ToolsTestScreens.open(app.get(), R.id.title_drawer_additional_effect).getView().findViewById(R.id.listview_additionalef);
        AdapterAdditionalEffect adapter = (AdapterAdditionalEffect) list.getAdapter();
        // Both queries leave only Burn: upper-case "URN" sits inside the label, and "bürn" matches
        // although its u is accented.
        assertEquals(1, ToolsTestScreens.filter(adapter, "URN"));
        assertEquals("Burn", adapter.getItem(0).getLabel());
        assertEquals(1, ToolsTestScreens.filter(adapter, "bürn"));
        assertEquals("Burn", adapter.getItem(0).getLabel());
    }
}
