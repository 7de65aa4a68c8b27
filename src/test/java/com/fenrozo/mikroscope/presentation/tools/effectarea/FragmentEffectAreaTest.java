/*
 * Opens the effect-area screen from the drawer and checks that its flow layout holds one child per
 * area from StaticDatabaseService. Each child's label text must equal the label of the area at the
 * same position.
 */
package com.fenrozo.mikroscope.presentation.tools.effectarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The effect areas from the drawer: one labelled icon per shipped area, in order. */
@RunWith(RobolectricTestRunner.class)
public class FragmentEffectAreaTest {

    /**
     * A fresh, resumed activity per test.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void listsEveryShippedEffectArea() {
        ViewGroup flow = (ViewGroup) ToolsTestScreens.open(app.get(), R.id.title_drawer_effect).getView().findViewById(R.id.flow_layout);
        List<EffectArea> areas = StaticDatabaseService.getAllEffectAreas();
        // With an empty list the count and loop checks would pass while nothing is shown, so at
        // least one area is required.
        assertFalse(areas.isEmpty());
        assertEquals(areas.size(), flow.getChildCount());
        for (int i = 0; i < areas.size(); i++) {
            // Order matters: child i must carry the label of area i.
            assertEquals(areas.get(i).getLabel(), ((TextView) flow.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
    }
}
