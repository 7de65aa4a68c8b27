/*
 * Checks that the rules screen from the drawer starts the right activities. Each PDF button starts
 * a view intent for a PDF file whose name and leading bytes are checked. Each image button starts
 * FullScreenImageActivity at position 0 with page ids and modes. All starts are read one at a time
 * from the application's queue of started activities through next(). The queue is drained first,
 * and every click must be followed by exactly one read, in the button order of the test.
 */
package com.fenrozo.mikroscope.presentation.tools.rule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.presentation.MainActivity;
import com.fenrozo.mikroscope.presentation.imageviewer.FullScreenImageActivity;
import com.fenrozo.mikroscope.presentation.tools.ToolsTestScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The rules from the drawer: the shipped PDFs open in a PDF viewer, the image rules in the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class FragmentRuleTest {

    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    @After
    public void close() {
        app.pause().stop().destroy();
    }

    @Test
    public void opensThePdfRulesAndTheImageRules() throws Exception {
        View rules = ToolsTestScreens.open(app.get(), R.id.title_drawer_rule).getView();
        // Drains the activities started while the screen opened, so the first next() after a click
        // returns that click's intent.
        while (next() != null) {
            // only what the rules screen starts counts
        }
        pdf(rules, R.id.button_comprehensive, "Comprehensive rules  v.1.0  (summary)", "en-comprehensive-1.0.pdf");
        pdf(rules, R.id.button_tournament, "Tournament rules  v.1.0  (summary)", "en-tournament-1.0.pdf");
        images(rules, R.id.button_arena, 34, 10);
        images(rules, R.id.button_frigost, 8, 11);
        images(rules, R.id.button_saison2, 2, 12);
    }

    /**
     * Asserts the button is shown with its exact label, the double spaces included. It then clicks
     * it and checks the intent it starts: a view action, the PDF type, and a data path to a file
     * of that name.
     */
    private static void pdf(View rules, int button, String label, String file) throws Exception {
        Button open = (Button) rules.findViewById(button);
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(label, open.getText().toString());
        open.performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File pdf = new File(view.getData().getPath());
        assertEquals(file, pdf.getName());
        // The file must exist and be readable. ISO-8859-1 maps each byte to one char, so the first
        // five bytes can be compared with the PDF header text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
    }

    /**
     * Clicks the button and expects the image viewer to open at position 0. The ids run from 1 to
     * pages and every page has the same mode; for pages 2 and mode 12 that gives ids {1, 2} and
     * modes {12, 12}.
     */
    private static void images(View rules, int button, int pages, int mode) {
        rules.findViewById(button).performClick();
        Intent viewer = next();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra(FullScreenImageActivity.ARG_POSITION, -1));
        long[] ids = new long[pages];
        int[] modes = new int[pages];
        for (int i = 0; i < pages; i++) {
            ids[i] = i + 1;
            modes[i] = mode;
        }
        assertArrayEquals(ids, viewer.getLongArrayExtra(FullScreenImageActivity.ARG_IDS));
        assertArrayEquals(modes, viewer.getIntArrayExtra(FullScreenImageActivity.ARG_MODES));
    }

    /**
     * Takes the oldest activity start still recorded by the application's shadow, or null once
     * none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
