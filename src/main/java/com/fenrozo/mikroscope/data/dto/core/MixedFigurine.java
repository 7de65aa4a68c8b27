/*
 * Pairs a static figurine with its stored records and counts, at construction, how many records
 * are virtual and how many real. build makes one pairing per static figurine, finding its records
 * by static id.
 */
package com.fenrozo.mikroscope.data.dto.core;

import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixedFigurine {

    public FigurineStatic StaticFigurine;
	public List<Figurine> DetailFigurines;

    private long numOfVirtual = 0;
    private long numOfReal = 0;
	
	public MixedFigurine(FigurineStatic fig, List<Figurine> figs) {
		StaticFigurine = fig;
		DetailFigurines = figs;

        // Counts are fixed here, and later changes to DetailFigurines don't update them; a null
        // list throws.
        for (Figurine f: DetailFigurines) {
            if(f.getIsVirtual()) {
                this.numOfVirtual++;
            } else {
                this.numOfReal++;
            }
        }
	}
	
	public static List<MixedFigurine> build(List<FigurineStatic> fextList, Map<Long, List<Figurine>> fexistantsGroups) {
		
		List<MixedFigurine> udbList = new ArrayList<MixedFigurine>();
        for (FigurineStatic fext : fextList) {
			
			// Equivalent OneToMany
			if(!fexistantsGroups.containsKey(fext.getId())) {
				// A static figurine with no group gets an empty list, so each pairing has a
				// non-null list and zero counts.
				udbList.add( 
						new MixedFigurine(
								fext, 
								new ArrayList<Figurine>() 
						));
				
			} else {
				udbList.add( 
					new MixedFigurine(
							fext, 
							fexistantsGroups.get(fext.getId()) 
					));
			}
		}
		
		return udbList;
	}

    public long getNumOfVirtual() {
        return this.numOfVirtual;
    }

    public long getNumOfReal() {
        return this.numOfReal;
    }

}
