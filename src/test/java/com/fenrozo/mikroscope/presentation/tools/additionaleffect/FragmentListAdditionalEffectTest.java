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

import java.util.ArrayList;
import java.util.Arrays;

/** The additional effects from the drawer and their search. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListAdditionalEffectTest {

    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void listsTheShippedEffectsAndTheSearchNarrowsThem() throws Exception {
        ListView list = ToolsTestScreens.listsAllAndSearchNarrows(app.get(), R.id.title_drawer_additional_effect, R.id.listview_additionalef,
                StaticDatabaseService.getAllAdditionalEffects(), (screen, query) -> app.get().onQueryTextChange(query),
                AdditionnalEffect::getLabel, (label, query) -> label.toLowerCase().startsWith(query.toLowerCase()));
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title);
        assertEquals("Slow \uFFFC", title.getText().toString());
    }

    @Test
    public void searchMatchesTheStartOfTheLabelInAnyCase() throws Exception {
        AdapterAdditionalEffect adapter = new AdapterAdditionalEffect(app.get(), R.layout.list_tab, new ArrayList<>(Arrays.asList(
                new AdditionnalEffect(1L, "Fire", "Fire", "", "", true),
                new AdditionnalEffect(2L, "Big fire", "Big fire", "", "", true),
                new AdditionnalEffect(3L, "fireproof", "fireproof", "", "", true))));
        assertEquals(2, ToolsTestScreens.filter(adapter, "FIR"));
        assertEquals(1, ToolsTestScreens.filter(adapter, "big"));
        assertEquals(3, ToolsTestScreens.filter(adapter, ""));
    }
}
