/*
 * Reads the static catalogue through StaticDatabaseService and formats it with Converter. It pins
 * each figurine's contents, the sort order of every list, and the team rules that
 * checkTeamValidity applies. Labels and ids come from the bundled catalogue, so editing that data
 * means updating these expectations. The last test writes into the catalogue's Figurine_Class
 * table directly to give one figurine two boss classes.
 */
package com.fenrozo.mikroscope.domain.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.Collection;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.fenrozo.mikroscope.staticdata.dto.Reward;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The static catalogue as AppContext copies it from assets, read through StaticDatabaseService. */
@RunWith(RobolectricTestRunner.class)
public class StaticDatabaseServiceTest {

    @Test
    public void figurineComesWithItsSpellsClassesPowersAndCollection() {
        // Figurine 3 comes back with its collection, classes, powers and spells attached. The
        // spell line shows that Converter joins labels with ", ".
        FigurineStatic brindle = StaticDatabaseService.getFigurine(3);
        assertEquals("Dawn Vale", brindle.getCollection().getLabel());
        assertEquals("Archer", Converter.getStringClasses(brindle));
        assertEquals("Swift", Converter.getStringPowers(brindle));
        assertEquals("Arrow volley, Call the imps", Converter.getStringSpells(brindle));

        // Index 1 is the second spell, the summon. It has a scope and a frequency but no damage
        // text.
        Spell summon = brindle.getSpellList().get(1);
        assertEquals("Line of sight", summon.getScope().getLabel());
        assertEquals("Once per game", summon.getFrequency().getLabel());
        assertEquals("", Converter.getSpellContentDamage(summon));
        // the summoned mob is a figurine of the catalogue
        assertTrue(StaticDatabaseService.getFigurine(summon.getInvocIdList().get(0)).getIsMob());
    }

    @Test
    public void listsAreSortedAndFilteredWithMobsFirst() {
        List<String> figurines = new ArrayList<>();
        for (FigurineStatic f : StaticDatabaseService.getAllFigurines()) figurines.add(f.getLabel());
        // Mobs come first, then the rest in label order. "Aldric - Knight" sorting before "Aldric
        // - Sage" shows the full label is compared.
        assertEquals(Arrays.asList("Pebble Imp", "Spark Wisp", "Aldric - Knight", "Aldric - Sage", "Brindle",
                "Cobalt Warden", "Dusk Hound", "Ember Witch", "Frostjaw", "Grimveil"), figurines);

        List<String> effects = new ArrayList<>();
        for (AdditionnalEffect e : StaticDatabaseService.getAllAdditionalEffects()) effects.add(e.getLabel());
        assertEquals(Arrays.asList("Burn", "Shield", "Slow"), effects);

        List<String> collections = new ArrayList<>();
        for (Collection c : StaticDatabaseService.getAllCollections()) collections.add(c.getLabel());
        assertEquals(Arrays.asList("Dawn Vale", "Ember Coast", "Frost Reach"), collections);

        assertSorted(labelsOfClasses(StaticDatabaseService.getAllClasses()));
        List<String> powers = new ArrayList<>();
        for (Power p : StaticDatabaseService.getAllPowers()) powers.add(p.getLabel());
        assertSorted(powers);
        List<String> rewards = new ArrayList<>();
        for (Reward r : StaticDatabaseService.getAllRewards()) rewards.add(r.getLabel());
        assertSorted(rewards);
        // Effect areas are checked by the first one having id 1, not by label.
        assertEquals(Long.valueOf(1), StaticDatabaseService.getAllEffectAreas().get(0).getId());
    }

    @Test
    public void teamRulesHoldOnTheCatalogue() {
        Context ctx = RuntimeEnvironment.getApplication();
        // levels 3 + 2 + 4 + 3 = 12 with four figurines
        assertEquals(Collections.emptySet(), Converter.checkTeamValidity(ctx, Arrays.asList(1L, 3L, 4L, 6L)));

        // two bosses (class 19 and 48), two "Aldric" of limit 1, a mob
        Set<String> errors = Converter.checkTeamValidity(ctx, Arrays.asList(7L, 8L, 1L, 2L, 9L));
        assertTrue(errors.contains(ctx.getString(R.string.severalboss)));
        assertTrue(errors.contains(ctx.getString(R.string.exceedintlevel)));
        // Figurines 1 and 2 share the name "Aldric", whose limit is 1, so the message holds the
        // name, the limit and the time word. The set's text is the failure message, to show what
        // came out instead.
        assertTrue(errors.toString(), errors.contains("Aldric " + ctx.getString(R.string.exceed) + " 1 " + ctx.getString(R.string.time)));
        // The bosslist message carries a figurine's label, here Pebble Imp.
        assertTrue(errors.contains(ctx.getString(R.string.bosslist) + " : Pebble Imp"));
    }

    @Test
    public void aFigurineOfBothBossClassesIsOneBoss() {
        // Frostjaw (class 19) also takes class 48; levels 6 + 3 + 3 = 12 with three figurines
        StaticDatabaseHelper.getInstance().mDaoSession.getDatabase().execSQL("INSERT INTO Figurine_Class (FIGURINE_ID, CLASS_ID) VALUES (7, 48)");
        // Figurine 7 now holds both boss classes yet counts as one boss, so with levels at 12 the
        // error set is empty.
        assertEquals(Collections.emptySet(), Converter.checkTeamValidity(RuntimeEnvironment.getApplication(), Arrays.asList(7L, 1L, 6L)));
    }

    private static List<String> labelsOfClasses(List<Classes> classes) {
        List<String> labels = new ArrayList<>();
        for (Classes c : classes) labels.add(c.getLabel());
        return labels;
    }

    /**
     * Compares the labels with a sorted copy. It also demands more than two labels, so an empty or
     * near-empty list cannot pass as sorted.
     */
    private static void assertSorted(List<String> labels) {
        List<String> sorted = new ArrayList<>(labels);
        Collections.sort(sorted);
        assertEquals(sorted, labels);
        assertTrue(labels.size() > 2);
    }
}
