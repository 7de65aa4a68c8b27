package com.fenrozo.mikroscope.domain.export;

/**
 * Totals for one group or, once summed by ExportFigurine, for the whole export. The fields are
 * public and that class updates them directly.
 */
public class FigurineCounter {
    final ExportFigurine owner;

    /**
     * Holds the number of figurines in the group
     */
    public int AllInCollection;

    /**
     * Holds the number of figurines the user has, duplicates included
     */
    public int AllOwnedByUserWithDuplicate;

    /**
     * Holds the number of unique figurine the user has
     */
    public int AllOwnedByUserUnique;


    /**
     * Initializes the user counters to 0 and the group total to the given value
     * @param owner export that uses this counter
     * @param all how many figurines in total
     */
    public FigurineCounter(ExportFigurine owner, int  all ) {
        this.owner = owner;
        AllInCollection = 0;
        AllOwnedByUserWithDuplicate = 0;
        AllOwnedByUserUnique = 0;
        AllInCollection = all;
    }
}
