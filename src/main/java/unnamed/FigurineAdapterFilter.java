/*
 * Narrows the figurine list shown by FigurineAdapter, using criteria that arrive as JSON in the
 * filter's search text. performFiltering parses that text into a UIFilter and walks every figurine
 * from getAllFigurines. It keeps a figurine only if it passes each enabled test in turn: mob,
 * label, ownership, numeric ranges, classes, powers, collection, then spell elements and
 * summoning. publishResults makes the kept list the adapter's displayed figurines and redraws. The
 * Android Filter base runs performFiltering off the main thread and publishes on it, so filtering
 * must not touch views.
 */
package unnamed;

import android.widget.Filter;

import com.fenrozo.dto.core.UIFilter;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.presentation.figurine.list.FigurineAdapter;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.fenrozo.mikroscope.staticdata.dto.Spell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FigurineAdapterFilter extends Filter {

	public FigurineAdapterFilter(FigurineAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence searchKeyword) {
        FilterResults filteredResults = new FilterResults();

        // Null or empty text means no criteria, so the result is whatever getAllFigurines returns,
        // with its size as the count.
        if (searchKeyword == null || searchKeyword.length() == 0) {
            filteredResults.values = FigurineAdapter.getAllFigurines(adapter);
            filteredResults.count = FigurineAdapter.getAllFigurines(adapter).size();
        } else {
            // The search text is not free text here: it must be JSON that UIFilter can parse, and
            // its flags and enabled sub-filters decide every test below.
            UIFilter filter = UIFilter.fromJson(searchKeyword.toString());

            List<MixedFigurine> filteredModels = new ArrayList<>();

            // Each test is an if nested inside the previous one, so a figurine is added only when
            // all enabled criteria hold. A disabled criterion passes on its own through its
            // leading !getIsEnabled() or flag check.
            for (MixedFigurine model : FigurineAdapter.getAllFigurines(adapter)) {

                //Filter mob
                if (filter.ShowMobFilter || !model.StaticFigurine.getIsMob()) {

                    //Label
                    if (!filter.Label.getIsEnabled() || model.StaticFigurine.getLabel().toUpperCase().contains(filter.Label.getText().toUpperCase())) {

                        //Owner
                        if (!filter.OwnerVirtualFilter || model.getNumOfVirtual() != 0) {
                            // Combined with the virtual check just above, ownership uses AND: with
                            // both flags set, a figurine needs at least one virtual and at least
                            // one real copy. With neither flag set, ownership is ignored.
                            if (!filter.OwnerRealFilter || model.getNumOfReal() != 0) {

                                //Interval
                                if (!filter.Level.getIsEnabled() || (model.StaticFigurine.getLevel() >= filter.Level.getMin() && model.StaticFigurine.getLevel() <= filter.Level.getMax())) {
                                    // Like Level above, this range and the next three are
                                    // inclusive at both ends: with min 3 and max 5, values 3, 4
                                    // and 5 pass and 6 fails. Every enabled range must hold.
                                    if (!filter.Init.getIsEnabled() || (model.StaticFigurine.getInit() >= filter.Init.getMin() && model.StaticFigurine.getInit() <= filter.Init.getMax())) {
                                        if (!filter.Pa.getIsEnabled() || (model.StaticFigurine.getPa() >= filter.Pa.getMin() && model.StaticFigurine.getPa() <= filter.Pa.getMax())) {
                                            if (!filter.Pv.getIsEnabled() || (model.StaticFigurine.getPv() >= filter.Pv.getMin() && model.StaticFigurine.getPv() <= filter.Pv.getMax())) {
                                                if (!filter.Pm.getIsEnabled() || (model.StaticFigurine.getPm() >= filter.Pm.getMin() && model.StaticFigurine.getPm() <= filter.Pm.getMax())) {


                                                    //Classes
                                                    if (!filter.Classes.getIsEnabled() || checkClasses(model.StaticFigurine.getClassesList(), filter.Classes.getIds())) {
                                                        //Powers
                                                        if (!filter.Powers.getIsEnabled() || checkPowers(model.StaticFigurine.getPowersList(), filter.Powers.getIds())) {
                                                            //collectionId
                                                            if (!filter.Collections.getIsEnabled() || filter.Collections.getIds().contains(model.StaticFigurine.getCollectionId())) {
                                                                //spell
                                                                if (filter.ExistsSpellNeutralFilter || filter.ExistsSpellWaterFilter || filter.ExistsSpellFireFilter || filter.ExistsSpellEarthFilter || filter.ExistsSpellAirFilter || filter.ExistsSpellHealFilter || filter.ExistsSpellNeutralFrozenFilter || filter.ExistsSpellWaterFrozenFilter || filter.ExistsSpellFireFrozenFilter || filter.ExistsSpellEarthFrozenFilter || filter.ExistsSpellAirFrozenFilter || filter.ExistsSpellInvocFilter) {
                                                                    // Gathers the type effect id of each spell so
                                                                    // selected elements can be tested by membership.
                                                                    // This block runs only when at least one spell flag
                                                                    // is set, the summoning flag included.
                                                                    List<Long> spellTypeEffectIds = new ArrayList<>();
                                                                    List<Spell> spellList = model.StaticFigurine.getSpellList();
                                                                    for (Spell s : spellList) {
                                                                        spellTypeEffectIds.add(s.getTypeEffectId());
                                                                    }
                                                                    // Element flags use AND: the figurine fails if any
                                                                    // selected element is missing from its spells. With
                                                                    // Water and Fire selected, a figurine whose spells
                                                                    // carry only the water id is dropped. The summoning
                                                                    // flag is not part of this test and is checked next.
                                                                    if (!(     (filter.ExistsSpellNeutralFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_NEUTRAL))
                                                                            || (filter.ExistsSpellWaterFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_WATER))
                                                                            || (filter.ExistsSpellFireFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_FIRE))
                                                                            || (filter.ExistsSpellEarthFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_EARTH))
                                                                            || (filter.ExistsSpellAirFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_AIR))
                                                                            || (filter.ExistsSpellHealFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_HEAL))
                                                                            || (filter.ExistsSpellNeutralFrozenFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_NEUTRAL_FROZEN))
                                                                            || (filter.ExistsSpellWaterFrozenFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_WATER_FROZEN))
                                                                            || (filter.ExistsSpellFireFrozenFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_FIRE_FROZEN))
                                                                            || (filter.ExistsSpellEarthFrozenFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_EARTH_FROZEN))
                                                                            || (filter.ExistsSpellAirFrozenFilter && !spellTypeEffectIds.contains(UIFilter.CST_SPELL_AIR_FROZEN))
                                                                            )) {
                                                                        //Invoc spell
                                                                        if (!filter.ExistsSpellInvocFilter) {
                                                                            //If invoc is false then always true
                                                                            filteredModels.add(model);
                                                                        } else {
                                                                            // Summoning is satisfied when at least one spell has
                                                                            // an invoc number above zero; the loop stops at the
                                                                            // first such spell.
                                                                            Boolean isInvoc = false;
                                                                            for (Spell s : spellList) {
                                                                                if (s.getInvocNumber() > 0) {
                                                                                    isInvoc = true;
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (isInvoc) {
                                                                                filteredModels.add(model);
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    // No spell flag is set, so spells are not examined
                                                                    // and the figurine passes this last stage.
                                                                    filteredModels.add(model);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            filteredResults.values = filteredModels;
            filteredResults.count = filteredModels.size();
        }

        return filteredResults;
	}

	/**
	 * Makes the filtered result the adapter's displayed list; the cast expects performFiltering to
	 * have stored a List of MixedFigurine.
	 */
	@Override
	protected final void publishResults(
		CharSequence charSequence,
		FilterResults filterResults
	) {
        FigurineAdapter.setDisplayedFigurines(adapter, (List<MixedFigurine>) filterResults.values);

        // Without this notification the list view would keep showing the previous rows even though
        // the displayed list has changed.
        adapter.notifyDataSetChanged();
	}

	// True when at least one of the figurine's classes is among the selected ids
	private static boolean checkClasses(Iterable<Classes> classesList, Collection<?> ids) {
        // Scanning continues after a match, so the result only says whether any class matched, and
        // an empty class list yields false. Matching relies on equals through contains, so ids
        // must hold the same boxed type that getId returns.
        boolean found = false;
        for (Classes classes : classesList) {
            if (ids.contains(classes.getId())) {
                found = true;
            }
        }
        return found;
	}

	// True when at least one of the figurine's powers is among the selected ids
	private static boolean checkPowers(Iterable<Power> powersList, Collection<?> ids) {
        // Same any-match rule as checkClasses, applied to powers; an empty power list or an empty
        // id set yields false.
        boolean found = false;
        for (Power power : powersList) {
            if (ids.contains(power.getId())) {
                found = true;
            }
        }
        return found;
	}

	/**
	 * Adapter whose full and displayed figurine lists this filter reads and replaces.
	 */
	final FigurineAdapter adapter;
}
