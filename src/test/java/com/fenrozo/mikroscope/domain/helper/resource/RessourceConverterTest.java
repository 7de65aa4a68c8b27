/*
 * Checks that ids returned by RessourceConverter, ids read from a generated id class and a literal
 * number all land on the intended entries of the app's resource table. Renaming or renumbering
 * resources therefore breaks this test first.
 */
package com.fenrozo.mikroscope.domain.helper.resource;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.fenrozo.mikroscope.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the code holds as literals resolve, through the app's resources, to the named resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RessourceConverterTest {

    @Test
    public void literalIdsResolveToTheirNamedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int colorId = RessourceConverter.getSpellColorId(3);
        // The name check pins the exact entry, and the colour check confirms the id resolves to a
        // value in this resource table.
        assertEquals("spell_frequency_3", res.getResourceEntryName(colorId));
        assertEquals(res.getColor(R.color.spell_frequency_3), res.getColor(colorId));
        assertEquals("level_image_1", res.getResourceEntryName(RessourceConverter.getLevelImage(1)));
        assertEquals("btn_filter", res.getResourceEntryName(com.fenrozo.mikroscope.activity.R$id.btn_filter));
        // The literal must resolve to a string whose text equals that of error_sync_error.
        assertEquals(res.getString(R.string.error_sync_error), res.getString(0x7f08010d));
    }
}
