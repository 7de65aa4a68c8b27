/*
 * Builds the export text for one filter through ExportFigurine with the Robolectric app's
 * resources, and compares the whole text, so any change to spacing, counts or percentages fails
 * the test. The first test connects a user and stores four copies through FigurineScreens, then
 * reads that same store three ways. The second test stores nothing and expects the empty-result
 * line.
 */
package com.fenrozo.mikroscope.domain.export;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.connect;
import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.own;
import static org.junit.Assert.assertEquals;

import com.fenrozo.dto.core.ExportFigurineFilter;
import com.fenrozo.dto.enums.ExportFigurineSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The export text: its counts, statistics and lines for each kind of export, and with nothing owned. */
@RunWith(RobolectricTestRunner.class)
public class ExportFigurineTest {

    /**
     * Sets only the three filter fields the tests vary and passes null as run's second argument,
     * so every other filter field keeps its default.
     */
    private static String export(ExportFigurineSelect select, boolean showMob, boolean groupByCollection) {
        ExportFigurineFilter filter = new ExportFigurineFilter();
        filter.Select = select;
        filter.ShowMob = showMob;
        filter.GroupByCollection = groupByCollection;
        return new ExportFigurine().run(filter, null, RuntimeEnvironment.getApplication().getResources());
    }

    @Test
    public void physicalMissingAndUnusedCodeExports() throws Exception {
        connect("user-1");
        // Copies stored: figurine 1 twice (only the first with its code used), figurine 4 once,
        // and figurine 3 as a virtual copy. The physical counts leave the virtual copy out, giving
        // 3 copies of 2 distinct figurines out of the 8 counted without mobs, which is 25%.
        own(1, false, new Date(), true);
        own(1, false, new Date(), false);
        own(4, false, new Date(), false);
        own(3, true, new Date(), false);

        // Grouped by collection, Dawn Vale holds both copies of figurine 1, shown once with [2],
        // which is 1 of its 3 figurines (33%). Ember Coast holds figurine 4.
        assertEquals("Physical figurines : 3 figurines  [2/8 = 25%] \n"
                + "➤ Dawn Vale : 2 figurines   [1/3 = 33%] \n"
                + " ○ Aldric - Knight  [2] \n"
                + "➤ Ember Coast : 1 figurines   [1/3 = 33%] \n"
                + " ○ Cobalt Warden\n", export(ExportFigurineSelect.Real, false, true));

        // ungrouped, with the mobs (listed first): one line per figurine without a physical copy
        assertEquals("Missing figurines : 8 figurines  [8/10 = 80%] \n"
                + " ○ Pebble Imp\n ○ Spark Wisp\n ○ Aldric - Sage\n ○ Brindle\n ○ Dusk Hound\n ○ Ember Witch\n ○ Frostjaw\n ○ Grimveil\n",
                export(ExportFigurineSelect.Missing, true, false));

        // Only figurine 1's second copy and figurine 4 are listed, one line each with no count.
        // The virtual copy of figurine 3 is not listed, although its code is unused.
        assertEquals("Unused codes : 2 figurines\n"
                + "➤ Dawn Vale : 1 figurines \n"
                + " ○ Aldric - Knight\n"
                + "➤ Ember Coast : 1 figurines \n"
                + " ○ Cobalt Warden\n", export(ExportFigurineSelect.UnusedCode, false, true));
    }

    @Test
    public void nothingOwnedExportsTheNoResultLine() {
        // This test stored nothing, so the physical export is only this line, with two leading
        // spaces and no trailing newline.
        assertEquals("  Nothing to export", export(ExportFigurineSelect.Real, false, true));
    }
}
