/*
 * Puts the ten shipped figurines, two of them owned, in a FigurineAdapter. Each case turns a
 * UIFilter into its JSON string, runs it through the adapter's Filter and compares the labels left
 * on display, in order, with the expected ones.
 */
package unnamed;

import static com.fenrozo.mikroscope.presentation.figurine.FigurineScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.domain.factory.UIFilterFactory;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.presentation.figurine.list.FigurineAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The list filter's rules over the shipped figurines: each criterion, and criteria combined. */
@RunWith(RobolectricTestRunner.class)
public class FigurineAdapterFilterTest {

    private FigurineAdapter adapter;

    @Before
    public void listTheShippedFigurines() {
        // Aldric - Knight: a physical and a virtual copy; Cobalt Warden: a physical copy only
        Map<Long, List<Figurine>> owned = new HashMap<>();
        owned.put(1L, Arrays.asList(copy(1, false), copy(1, true)));
        owned.put(4L, Arrays.asList(copy(4, false)));
        // Joins all shipped figurines with the owned copies, which are keyed by figurine id, so
        // only ids 1 and 4 have copies.
        List<MixedFigurine> all = MixedFigurine.build(StaticDatabaseService.getAllFigurines(), owned);
        adapter = new FigurineAdapter(Robolectric.setupActivity(FragmentActivity.class), R.layout.item_figurine, all);
    }

    @Test
    public void anEmptyFilterKeepsEverythingAndTheDefaultHidesMobs() throws Exception {
        assertEquals(10, labels("").size());
        // The counts are ten for an empty string and eight for the factory default, and ten again
        // with ShowMobFilter, so the default hides two figurines and those two are mobs.
        assertEquals(8, labels(UIFilterFactory.create()).size());
        UIFilter mobs = UIFilterFactory.create();
        mobs.ShowMobFilter = true;
        assertEquals(10, labels(mobs).size());
    }

    @Test
    public void singleCriteria() throws Exception {
        UIFilter label = UIFilterFactory.create();
        // Upper-case text still finds both Aldric labels, so the label test ignores case and
        // matches part of a label.
        label.Label.setText("ALDRIC");
        assertEquals(Arrays.asList("Aldric - Knight", "Aldric - Sage"), labels(label));

        UIFilter level = UIFilterFactory.create();
        level.Level.setMin(3);
        level.Level.setMax(4);
        assertEquals(Arrays.asList("Aldric - Knight", "Aldric - Sage", "Cobalt Warden", "Ember Witch"), labels(level));

        UIFilter collection = UIFilterFactory.create();
        collection.Collections.setIds(Arrays.asList(3L));
        assertEquals(Arrays.asList("Frostjaw", "Grimveil"), labels(collection));

        UIFilter summons = UIFilterFactory.create();
        summons.ExistsSpellInvocFilter = true;
        assertEquals(Arrays.asList("Brindle", "Ember Witch"), labels(summons));
    }

    @Test
    public void criteriaCombineWithAnd() throws Exception {
        // Both owner flags must hold at once: Aldric - Knight has both kinds of copy, while Cobalt
        // Warden, with only a physical copy, drops out.
        UIFilter ownedBoth = UIFilterFactory.create();
        ownedBoth.OwnerRealFilter = true;
        ownedBoth.OwnerVirtualFilter = true;
        assertEquals(Arrays.asList("Aldric - Knight"), labels(ownedBoth));

        // classes Warrior or Beast, and power Sturdy
        UIFilter classAndPower = UIFilterFactory.create();
        classAndPower.Classes.setIds(Arrays.asList(1L, 5L));
        classAndPower.Powers.setIds(Arrays.asList(1L));
        assertEquals(Arrays.asList("Aldric - Knight", "Cobalt Warden", "Frostjaw", "Grimveil"), labels(classAndPower));

        // a neutral and an earth spell both
        UIFilter spells = UIFilterFactory.create();
        spells.ExistsSpellNeutralFilter = true;
        spells.ExistsSpellEarthFilter = true;
        assertEquals(Arrays.asList("Aldric - Knight"), labels(spells));
    }

    /**
     * Passing through toJson means a UIFilter reaches the adapter as the same text constraint that
     * the raw-string case uses.
     */
    private List<String> labels(UIFilter criteria) throws Exception {
        return labels(criteria.toJson());
    }

    private List<String> labels(String constraint) throws Exception {
        // Uses a one-slot array because a lambda can only capture a final local; the listener
        // counts how often filtering has published.
        final int[] done = {0};
        adapter.getFilter().filter(constraint, count -> done[0]++);
        // Filter.filter returns before the work is done, since Android filters on a worker thread
        // and reports back later, so the test waits for the listener's first call.
        waitUntil(() -> done[0] == 1);
        List<String> labels = new ArrayList<>();
        // assertEquals on lists also checks order, so the expected labels must follow the order of
        // the displayed list.
        for (MixedFigurine figurine : FigurineAdapter.getDisplayedFigurines(adapter)) {
            labels.add(figurine.StaticFigurine.getLabel());
        }
        return labels;
    }

    /**
     * Sets only the figurine id and the virtual flag on the owned copy.
     */
    private static Figurine copy(long figurineId, boolean virtual) {
        Figurine copy = new Figurine();
        copy.setFigurineId(figurineId);
        copy.setIsVirtual(virtual);
        return copy;
    }
}
