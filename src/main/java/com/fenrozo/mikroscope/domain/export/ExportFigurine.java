/*
 * Builds a plain-text export of the user's figurines. run merges static figurines with the user's
 * local details, then groups them either into one CollectionDetail per static collection, sorted
 * by FigurineOrderComparator, or into a single unlabelled group. buildCollectionLines renders each
 * group through buildFigurineLines, which formats the lines and fills a per-group FigurineCounter
 * at the same time; these counts are summed into one counter that buildSummary uses for the
 * opening header line. The resources, param and filter fields are set only by run and are read by
 * the private builders, so those builders depend on run having been called first.
 */
package com.fenrozo.mikroscope.domain.export;

import android.content.res.Resources;

import com.fenrozo.dto.core.ExportFigurineFilter;
import com.fenrozo.dto.core.ExportParam;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.data.dto.core.CollectionDetail;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.domain.repository.LocalDatabaseService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.staticdata.dto.Collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import unnamed.FigurineOrderComparator;

public class ExportFigurine {

    /**
     * Set by run exactly as passed, with no default; buildSummary reads export strings from it.
     */
    private Resources resources;

    /**
     * Formatting characters such as the begin/end markers, stat brackets and separators; run
     * replaces a null argument with a default ExportParam.
     */
    private ExportParam param;

    /**
     * Selection mode (Select), grouping, mob visibility and From date for the export; run defaults
     * it when null.
     */
    private ExportFigurineFilter filter;

    /**
     * Generates the text export of the figurines matching the filter
     *
     * @param mFilter     All filters by user
     * @param mParam      All parameters from preferences
     * @param mResources  Usefull ressources like string.xml
     * @return the export text
     */
    public String run(ExportFigurineFilter mFilter, ExportParam mParam, Resources mResources) {
        // Starts empty so that a failed load below still leads to an export, which then contains
        // only the no-result message.
        List<MixedFigurine> listFigurines = new ArrayList<>();
        List<CollectionDetail> listCollections = new ArrayList<>();

        filter = (mFilter != null) ? mFilter : new ExportFigurineFilter();
        param = (mParam != null) ? mParam : new ExportParam();
        resources = mResources;

        try {
            // Merge static figurines with the user's local details
            listFigurines = MixedFigurine.build(
                        StaticDatabaseService.getAllFigurines()
                    ,   LocalDatabaseService.getAllFigurineDetailMap());
        } catch (Exception ex) {
            // On failure listFigurines keeps the empty list from above, and the export goes on
            // without figurines.
            Timber.e(ex, "error");
        }

        // Every static collection gets an entry, even one with no figurines; such an entry
        // produces no lines later, so its header is never written.
        if (filter.GroupByCollection) {
            // Build list of collections with figurines
            listCollections = buildCollectionDetail(
                    StaticDatabaseService.getAllCollections()
                ,   listFigurines
            );
        }
        else
        {
            // Ungrouped mode uses one pseudo-collection with id 0, a null label and order 0; the
            // null label makes buildCollectionLines skip the collection header.
            listCollections.add(new CollectionDetail(
                        0L
                    ,   null
                    ,   0L
                    ,   listFigurines
            ));
        }

        // Build text collection + figurines
        FigurineCounter counter = new FigurineCounter(this,0);
        // The inner call runs first and fills counter, so buildSummary sees the totals summed over
        // all groups.
        return buildSummary(buildCollectionLines(listCollections, counter), counter);
    }

    /**
     * With no lines, adds a single indented no-result message; otherwise it prepends one header
     * built from the summed counter. Lines are joined with no separator, so each one must carry
     * its own end marker.
     */
    private String buildSummary(List<String> lines, FigurineCounter counter) {
        if(lines.size() == 0)
        {
            lines.add("  " + resources.getString(R.string.export_no_result));
        }
        else
        {
            String headerFilter = "";
            String headerCounter = counter.AllOwnedByUserWithDuplicate + " " + resources.getString(R.string.export_figurine_label);
            // Stat part: open char, unique owned, separator, total, " = ", rounded percent, "%",
            // close char. For example, with "(", "/" and ")" and counts 3 and 12, this gives
            // "(3/12 = 25%)".
            String headerStat = String.format("%s%s%s%s %s %.0f%s%s"
                , param.charOpenStatCollection
                , String.valueOf(counter.AllOwnedByUserUnique)
                , param.charStatSeparator
                , counter.AllInCollection
                , "="
                , ((double) counter.AllOwnedByUserUnique / counter.AllInCollection) * 100
                , "%"
                , param.charCloseStatCollection);
            // Any Select value not listed here leaves headerFilter empty and keeps the statistics.
            switch (filter.Select) {
                case Real:
                    headerFilter = resources.getString(R.string.export_header_real) + " : ";
                    break;
                case Missing:
                    headerFilter = resources.getString(R.string.export_header_missing) + " : ";
                    break;
                case New:
                    // Each of %te (day of month), %tB (full month name) and %tY (year) uses one
                    // argument, so the same From date is passed three times. New exports drop the
                    // percentage.
                    headerFilter = resources.getString(R.string.export_header_new) + " " + resources.getString(R.string.from) + String.format(" %te %tB %tY : ", filter.From.getDate(), filter.From.getDate(), filter.From.getDate());
                    headerStat = "";
                    break;
                case UnusedCode:
                    headerFilter = resources.getString(R.string.export_header_unused) + " : ";
                    headerStat = "";
                    break;
            }
            // Inserted at index 0 so the summary comes before every collection line; it is the
            // only line here that ends with "\n".
            lines.add(0, String.format("%s%s%s\n", headerFilter, headerCounter, headerStat));
        }

        // 5000 is only the starting capacity; the builder grows past it if needed.
        StringBuilder strBuilder = new StringBuilder(5000);
        for (String line : lines) {
            strBuilder.append(line);
        }

        return strBuilder.toString();
    }

    /**
     * Each static collection gets a linear scan over all figurines, so the cost is collections ×
     * figurines. A figurine whose collection id matches no collection appears in no entry. The
     * entries are then sorted by FigurineOrderComparator, which is given this export.
     */
    public List<CollectionDetail> buildCollectionDetail(List<Collection> collections, List<MixedFigurine> figurines) {
        List<CollectionDetail> result = new ArrayList<>();

        for (Collection collection: collections) {
            // Get figurine in collection
            List<MixedFigurine> collectionFigurines = new ArrayList<>();
            for (MixedFigurine figurine: figurines) {
                // The primitive collection id is compared with the unboxed long value of the
                // collection's id.
                if (figurine.StaticFigurine.getCollectionId() == collection.getId().longValue()) {
                    collectionFigurines.add(figurine);
                }
            }

            result.add(new CollectionDetail(
                    collection.getId()
                ,   collection.getLabel()
                ,   Long.valueOf(collection.getOrder())
                ,   collectionFigurines));
        }

        // Sort collecion depending of selected ordering
        Collections.sort(result, new FigurineOrderComparator(this));
        return result;
    }

    /**
     * Renders each group and adds its counts to the summary counter. Counts are added even when a
     * group renders no lines. For example, groups with totals 10 and 5 where only the first
     * matches give a summary total of 15.
     */
    private List<String> buildCollectionLines(List<CollectionDetail> collections, FigurineCounter counter) {
        List<String> lines = new ArrayList<>();

        for (CollectionDetail collectionDetail : collections) {
            // Init Count information
            // We take in account the user preferences regarding Mob
            FigurineCounter oneCounter = new FigurineCounter(this, (filter.ShowMob) ? collectionDetail.CountFigs : collectionDetail.CountFigsWithoutMobs);
            // Build figurine lines
            // Please note that we must build figurine lines because it computes at same time counter
            List<String> collectionLines = buildFigurineLines(collectionDetail.Figurines, oneCounter);

            // Build collection quantity part
            // If List is Empty (related the command) we discard the collection name
            if(collectionLines.size() > 0)
            {
                // A null label, as in ungrouped mode, emits the figurine lines with no collection
                // header.
                if(collectionDetail.CollectionLabel != null) {
                    // Unlike the summary, which uses a string resource, this label is the fixed
                    // text " figurines".
                    String headerCounter = " : " + oneCounter.AllOwnedByUserWithDuplicate + " figurines";
                    String headerStat = String.format("%s%s%s%s %s %.0f%s%s"
                            , param.charOpenStatCollection
                            , String.valueOf(oneCounter.AllOwnedByUserUnique)
                            , param.charStatSeparator
                            , oneCounter.AllInCollection
                            , "="
                            , ((double) oneCounter.AllOwnedByUserUnique / oneCounter.AllInCollection) * 100
                            , "%"
                            , param.charCloseStatCollection);
                    switch (filter.Select) {
                        // Case New and UnusedCode = no statistics
                        case New:
                        case UnusedCode:
                            headerStat = "";
                            break;
                        default:
                            break;
                    }
                    // Begin marker, label, " : N figurines", a space, the stat and the end marker.
                    // When the stat is blank, the header keeps a trailing space before the end
                    // marker.
                    String headerCollection = String.format("%s%s%s%s"
                            , param.charBolCollection
                            , collectionDetail.CollectionLabel
                            , String.format("%s %s", headerCounter, headerStat)
                            , param.charEolCollection);
                    // Placed first so the header precedes its own figurine lines.
                    collectionLines.add(0, headerCollection);
                }
            }

            lines.addAll(collectionLines);

            // Accumulate counter for summary
            counter.AllInCollection = counter.AllInCollection + oneCounter.AllInCollection;
            counter.AllOwnedByUserWithDuplicate = counter.AllOwnedByUserWithDuplicate + oneCounter.AllOwnedByUserWithDuplicate;
            counter.AllOwnedByUserUnique = counter.AllOwnedByUserUnique + oneCounter.AllOwnedByUserUnique;
        }
        return lines;
    }

    /**
     * Skips mobs unless ShowMob is set, then derives a quantity from the Select mode. For each
     * figurine shown, it adds 1 to AllOwnedByUserUnique and the quantity to
     * AllOwnedByUserWithDuplicate. A line is emitted only when the quantity is above 0.
     */
    private List<String> buildFigurineLines(List<MixedFigurine> figurines, FigurineCounter counter) {
        List<String> figLines = new ArrayList<>();
        for (MixedFigurine figurine: figurines) {
            String resultLine = null;

            // If we show mob or figurine is not a mob we build figurine line
            if (filter.ShowMob || !figurine.StaticFigurine.getIsMob()) {
                long nbToDisplay = 0;
                switch (filter.Select) {
                    // Any other Select value leaves the quantity at 0, so nothing is listed or
                    // counted.
                    default:
                        break;
                    case New:
                        // New: a figurine with no real copies is skipped; otherwise only its
                        // non-virtual details dated on or after From are counted.
                        if (figurine.getNumOfReal() == 0) {
                            nbToDisplay = 0;
                        }
                        else {
                            nbToDisplay = countOwnedSince(figurine.DetailFigurines, filter.From.getDate());
                            if (nbToDisplay != 0) {
                                counter.AllOwnedByUserUnique++;
                                counter.AllOwnedByUserWithDuplicate += nbToDisplay;
                            }
                            else {
                                nbToDisplay = 0;
                            }
                        }
                        break;
                    case Real:
                        if (figurine.getNumOfReal() == 0) {
                            nbToDisplay = 0;
                        }
                        else {
                            counter.AllOwnedByUserUnique++;
                            // The chained assignment sets nbToDisplay to the real count and adds
                            // the same value. For example, 3 real copies add 1 to Unique and 3 to
                            // WithDuplicate.
                            counter.AllOwnedByUserWithDuplicate += nbToDisplay = figurine.getNumOfReal();
                        }
                        break;
                    case Missing:
                        // Missing inverts the test: only figurines with no real copy are listed,
                        // each with quantity 1, so both counters count missing figurines.
                        if (figurine.getNumOfReal() > 0) {
                            nbToDisplay = 0;
                        }
                        else {
                            counter.AllOwnedByUserUnique++;
                            counter.AllOwnedByUserWithDuplicate++;
                            nbToDisplay = 1;
                        }
                        break;
                    case UnusedCode:
                        // UnusedCode: of the owned figurines, counts the non-virtual details whose
                        // code is not used.
                        if (figurine.getNumOfReal() == 0) {
                            nbToDisplay = 0;
                        }
                        else {
                            nbToDisplay = countUnusedOwned(figurine.DetailFigurines);
                            if (nbToDisplay != 0) {
                                counter.AllOwnedByUserUnique++;
                                counter.AllOwnedByUserWithDuplicate += nbToDisplay;
                            }
                            else {
                                nbToDisplay = 0;
                            }
                        }
                        break;
                }
                if (nbToDisplay > 0) {

                    String strDetailFig = "";
                    String strBase = figurine.StaticFigurine.getLabel();
                    // The quantity suffix appears only above 1. For example, 2 renders as open
                    // char + "2" + close char, while a single copy shows only the label.
                    if (nbToDisplay > 1) {
                        strDetailFig = String.format("%s%s%s", param.charOpenDetailFigurine, nbToDisplay, param.charCloseDetailFigurine);
                    }
                    resultLine = String.format("%s%s%s%s"
                            , param.charBolFigurine
                            , strBase
                            , strDetailFig
                            , param.charEolFigurine
                    );
                }
            }
            if (resultLine != null) {
                figLines.add(resultLine);
            }
        }

        return figLines;
    }

    /**
     * Count how many figurines owned by user since provided date
     * (ignore virtual figs)
     */
    private static long countOwnedSince(List<Figurine> detailFigurines, Date from) {
        long count = 0;
        for (Figurine local: detailFigurines ) {
            // The test !before(from) includes details dated exactly at From.
            count = (!local.getIsVirtual() && !local.getDate().before(from)) ? count + 1: count;
        }
        return count;
    }

    /**
     * Count how many figurines owned by user which code is not used
     * (ignore virtual figs)
     */
    private static long countUnusedOwned(List<Figurine> detailFigurines) {
        long count = 0;
        for (Figurine local: detailFigurines ) {
            // A detail counts only if it is both non-virtual and has an unused code.
            count = (!local.getIsVirtual() && !local.getIsCodeUsed()) ? count + 1: count;
        }
        return count;
    }
}
