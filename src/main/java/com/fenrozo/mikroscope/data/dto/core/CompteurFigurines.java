/*
 * Counts figurines per team limit, keeping per-label counts, the number of distinct labels and the
 * total added. An optional second counter, missing, starts as a copy of another counter and loses
 * each label as this one first gains it. It ends up holding the labels of the source not yet added
 * here. count, countTotal and joins read these maps in three modes: all figurines, distinct
 * labels, or missing labels.
 */
package com.fenrozo.mikroscope.data.dto.core;

import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

public class CompteurFigurines {

    /**
     * Keyed by team limit, inner map from label to times added. uniqueCounts and totalCounts get
     * the same keys, created together in add.
     */
    private Map<Integer, Map<String, Long>> labelCounts;
    private Map<Integer, Long> uniqueCounts;
    private Map<Integer, Long> totalCounts;

    CompteurFigurines missing;

    // Init
    public CompteurFigurines(){
        labelCounts = new HashMap<Integer, Map<String, Long>>();
        uniqueCounts = new HashMap<Integer, Long>();
        totalCounts = new HashMap<Integer, Long>();
        missing = null;
    }

    public CompteurFigurines(CompteurFigurines counter){
        this();
        // Copying keeps removals from missing off the given counter; this counter itself starts
        // empty.
        missing = counter.clone();
    }

    @Override
    public CompteurFigurines clone(){
        CompteurFigurines copy = new CompteurFigurines();

        copy.labelCounts = new HashMap<Integer, Map<String, Long>>();
        // Each inner label map is copied, since copying only the outer map would share them with
        // the original.
        for( Entry<Integer, Map<String, Long>> limitEntry : labelCounts.entrySet()) {
            Map<String, Long> labelsCopy = new HashMap<String, Long>();
            for(Entry<String, Long> labelEntry: limitEntry.getValue().entrySet()){
                labelsCopy.put(labelEntry.getKey(), labelEntry.getValue());
            }
            copy.labelCounts.put(limitEntry.getKey(), labelsCopy);
        }
        copy.uniqueCounts = new HashMap<Integer, Long>(uniqueCounts);
        copy.totalCounts = new HashMap<Integer, Long>(totalCounts);

        return copy;
    }

    public void add(FigurineStatic fig){

        int teamLimit = fig.getTeamLimit();
        // The first figurine for a limit creates all three entries, so the get calls below never
        // return null.
        if(!labelCounts.containsKey(teamLimit)){
            labelCounts.put(teamLimit, new HashMap<String, Long>() );
            uniqueCounts.put(teamLimit, 0L);
            totalCounts.put(teamLimit, 0L);
        }

        String label = fig.getLabel();
        Map<String, Long> innerMap = labelCounts.get(teamLimit);
        // Adding label A twice at limit 2 gives label count 2, unique 1, total 2, and removes A
        // from missing only on the first add.
        if(!innerMap.containsKey(label)){
            innerMap.put( label, 1L );
            uniqueCounts.put( teamLimit, uniqueCounts.get(teamLimit) + 1 );

            // QUAND ON AJOUTE UNE FIGURINE LABEL SOUS-ENSEMBLE
            if(missing != null) {
                missing.remove(fig);
            }
        } else {
            innerMap.put( label, innerMap.get(label) + 1 );
        }
        totalCounts.put( teamLimit, totalCounts.get(teamLimit) + 1 );
    }

    // QUAND ON ALIMENTE DES MANQUANTES (les labels existants seront supprimés du compteur)
    public void remove(FigurineStatic fig){
        int teamLimit = fig.getTeamLimit();

        if(labelCounts.containsKey(teamLimit)) {
            String label = fig.getLabel();
            Map<String, Long> innerMap = labelCounts.get(teamLimit);
            if(innerMap.containsKey(label)){

                // Removing drops every copy of the label: A added 3 times lowers total by 3 and
                // unique by 1. An unknown limit or label is ignored.
                totalCounts.put( teamLimit, totalCounts.get(teamLimit) - innerMap.get(label) );

                uniqueCounts.put( teamLimit, uniqueCounts.get(teamLimit) - 1 );

                innerMap.remove(label);
            }
        }
    }

    // GET TOTAL VALUE
    public Long count(CompteurFigurines.Mode mode, int teamLimit){

        // A limit never added gives 0 in every mode. Missing mode gives 0 when there is no missing
        // counter.
        if(mode == CompteurFigurines.Mode.Total) {

            if (!totalCounts.containsKey(teamLimit)) {
                return 0L;
            }
            return totalCounts.get(teamLimit);

        } else if(mode == CompteurFigurines.Mode.Unit){
            return uniqueCount(teamLimit);

        } else if(mode == CompteurFigurines.Mode.Missing){

            if(missing == null){
                return 0L;
            }
            return missing.uniqueCount(teamLimit);

        } else {
            // Reached only for a null mode.
            return 0L;
        }
    }

    public Long countTotal(CompteurFigurines.Mode mode) {

        if(mode == CompteurFigurines.Mode.Total) {

            Long aggregated = 0L;
            for(Entry<Integer, Long> e : totalCounts.entrySet()) {
                aggregated += e.getValue();
            }
            return aggregated;

        } else if(mode == CompteurFigurines.Mode.Unit){
            return uniqueTotal();

        } else if(mode == CompteurFigurines.Mode.Missing){

            if(missing == null){
                return 0L;
            }
            return missing.uniqueTotal();

        } else {
            return 0L;
        }
    }

    public String joins(CompteurFigurines.Mode mode, int teamLimit, String delimiter) {

        if(mode == CompteurFigurines.Mode.Total) {
            // Total mode adds " (xN)" after labels added more than once; Unit mode lists each
            // label once.
            return buildLabels(teamLimit, delimiter, true);

        } else if(mode == CompteurFigurines.Mode.Unit){
            return buildLabels(teamLimit, delimiter, false);

        } else if(mode == CompteurFigurines.Mode.Missing){

            if(missing == null){
                return "";
            }
            return missing.buildLabels(teamLimit, delimiter, false);

        } else {
            return "";
        }
    }


    // INNER FUNCTIONS
    private String buildLabels(int teamLimit, String delimiter, boolean includeCountLabels){

        StringBuilder sBuilder = new StringBuilder();

        if(!labelCounts.containsKey(teamLimit)) {
            return "";
        }
        // sort the keys
        SortedMap<String, Long> orderedLabels = new TreeMap<>(labelCounts.get(teamLimit));

        for(Entry<String, Long> e : orderedLabels.entrySet()) {
            // The delimiter goes before every label except the first.
            if(sBuilder.length()>0){
                sBuilder.append(delimiter);
            }
            sBuilder.append(e.getKey());
            if(includeCountLabels && e.getValue()>1){
                sBuilder.append(" (x" + e.getValue() + ")");
            }
        }

        return sBuilder.toString();
    }

    private Long uniqueCount(int teamLimit){
        if(!uniqueCounts.containsKey(teamLimit)) {
            return 0L;
        }
        return uniqueCounts.get(teamLimit);
    }

    private Long uniqueTotal() {
        Long aggregated = 0L;
        for(Entry<Integer, Long> e : uniqueCounts.entrySet()) {
            aggregated += e.getValue();
        }
        return aggregated;
    }

    // ENUM
    public enum Mode {
        Total, Unit, Missing
    }

}
