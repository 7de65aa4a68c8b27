/*
 * Groups a collection's figurines with two counts computed once in the constructor: all figurines,
 * and those whose static figurine is not a mob.
 */
package com.fenrozo.mikroscope.data.dto.core;

import java.util.List;

public class CollectionDetail {

	public Long Id;
	public Long Order;
	public String CollectionLabel;
	public List<MixedFigurine> Figurines;
	public int CountFigs;
	public int CountFigsWithoutMobs;

	public CollectionDetail(Long id, String label, Long order, List<MixedFigurine> figurines) {
		Id = id;
		Order = order;
		CollectionLabel = label;
		Figurines = figurines;
		CountFigs = figurines.size();

		CountFigsWithoutMobs = 0;
        for(MixedFigurine fig : figurines) {
			// Later changes to the list do not update the counts, and a figurine with a null
			// StaticFigurine throws here.
			CountFigsWithoutMobs += fig.StaticFigurine.getIsMob() ? 0 : 1;
		}

	}
}
