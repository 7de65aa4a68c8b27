/*
 * Turns each CollectionDetail into a card with an overall progress ring and seven one-row tables
 * of counts per level. getView inflates or reuses the item layout, keeping its views in a holder
 * stored as the view's tag, and LoadScreenFromItem fills them. That method builds three counters
 * over the non-mob figurines: totals from the static data, plus one for owned copies and one for
 * virtual copies, each built with totals passed in. createRow and createComparisonRow turn a
 * counter into a row of up to three rings, one per level 1 to 3, whose tags hold joined names for
 * the click listeners.
 */
package com.fenrozo.mikroscope.presentation.figurine.collection;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenrozo.cirlceprogress.DonutProgress;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.data.dto.core.CollectionDetail;
import com.fenrozo.mikroscope.data.dto.core.CompteurFigurines;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.localdata.dto.Figurine;

import java.util.List;

import unnamed.CollectionDetailClickListener;
import unnamed.CollectionItemViews;
import unnamed.CollectionTitleClickListener;

public class CollectionAdapter extends ArrayAdapter<CollectionDetail>
{
    private Context context;
    private int layoutResource;

    /**
     * Static accessor for the private context, for code that holds the adapter but not its
     * context.
     */
    public static Context contextOf(CollectionAdapter collectionAdapter)
    {
        return collectionAdapter.context;
    }

    public CollectionAdapter(Context context, int layoutResource, List<CollectionDetail> objects) {
        super(context, layoutResource, objects);
        this.layoutResource = layoutResource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CollectionItemViews civ;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once; a recycled row brings its holder in the tag and skips the lookups.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the layout parameters of the XML root.
            convertView = inflater.inflate(layoutResource, null);

            civ = new CollectionItemViews();
            convertView.setTag(civ);

            civ.progress = (DonutProgress) convertView.findViewById(R.id.dpProgress);
            civ.title = (TextView) convertView.findViewById(R.id.tvTitle);
            civ.powersTable = (TableLayout) convertView.findViewById(R.id.tlPowers);
            civ.spellsTable = (TableLayout) convertView.findViewById(R.id.tlSpells);
            civ.mobsTable = (TableLayout) convertView.findViewById(R.id.tlMobs);
            civ.statsTable = (TableLayout) convertView.findViewById(R.id.tlStats);
            civ.extraTable = (TableLayout) convertView.findViewById(R.id.tlExtra);
            civ.infoTable = (TableLayout) convertView.findViewById(R.id.tlInfo);
            civ.detailsTable = (TableLayout) convertView.findViewById(R.id.tlDetails);
        }
        else
        {
            civ = (CollectionItemViews) convertView.getTag();
        }

        CollectionDetail collectionDetail = getItem(position);
        LoadScreenFromItem(civ, collectionDetail);

        return convertView;
    }

    /**
     * Null details leave the views untouched. Each call replaces the tables' rows, so a reused
     * view shows only this item's.
     */
    public void LoadScreenFromItem(CollectionItemViews civ, CollectionDetail collectionDetail)
    {
        if (collectionDetail != null)
        {
            CompteurFigurines totals = new CompteurFigurines();

            // Mob figurines are left out of every counter, so the ring and all the tables describe
            // non-mob figurines only.
            for (MixedFigurine figurine : collectionDetail.Figurines)
            {
                if(!figurine.StaticFigurine.getIsMob())
                {
                    totals.add(figurine.StaticFigurine);
                }
            }

            // Virtual figurines are counted apart from the owned ones
            CompteurFigurines regulars = new CompteurFigurines(totals);
            CompteurFigurines extras = new CompteurFigurines(totals);
            for (MixedFigurine figurine : collectionDetail.Figurines)
            {
                if(!figurine.StaticFigurine.getIsMob())
                {
                    // Each entry of DetailFigurines counts as one copy, so a figurine held twice
                    // adds its static data to a counter twice.
                    for (Figurine doublon : figurine.DetailFigurines) {
                        if (doublon.getIsVirtual())
                            extras.add(figurine.StaticFigurine);
                        else
                            regulars.add(figurine.StaticFigurine);
                    }
                }
            }


            long totalUnits = totals.countTotal(CompteurFigurines.Mode.Unit);
            long totalRegularUnits = regulars.countTotal(CompteurFigurines.Mode.Unit);

            // Worked example: 3 owned units out of 4 give 0.75 and a ring at 75. With no units at
            // all, 0f/0 is NaN and the int cast turns it into 0.
            float percentage = (float)totalRegularUnits/totalUnits;
            civ.progress.setProgress((int)(percentage * 100f));
            civ.progress.setUnderline(false);
            civ.progress.setInnerBottomText(String.valueOf(totalRegularUnits) + "/" + String.valueOf(totalUnits));

            civ.title.setText(collectionDetail.CollectionLabel);

            civ.powersTable.removeAllViews();
            civ.spellsTable.removeAllViews();
            civ.mobsTable.removeAllViews();
            civ.statsTable.removeAllViews();
            civ.extraTable.removeAllViews();
            civ.infoTable.removeAllViews();
            civ.detailsTable.removeAllViews();

            // The header row keeps all three level cells whatever the counts, and it is
            // right-aligned.
            TableRow headerRow = createRow(totals, CompteurFigurines.Mode.Total, true, true, true);
            headerRow.setGravity(Gravity.RIGHT);
            civ.powersTable.addView(headerRow);

            // A level column shows in the lower rows only when the totals hold at least one
            // figurine of that level, so all the rows below share the same columns.
            boolean l1 = totals.count(CompteurFigurines.Mode.Total, 1) > 0;
            boolean l2 = totals.count(CompteurFigurines.Mode.Total, 2) > 0;
            boolean l3 = totals.count(CompteurFigurines.Mode.Total, 3) > 0;

            // The rows come in pairs: Total counts, then units against the totals, then Missing
            // counts. Each pair has the owned copies first and then the virtual ones.
            civ.spellsTable.addView(createRow(regulars, CompteurFigurines.Mode.Total, l1, l2, l3));
            civ.mobsTable.addView(createRow(extras, CompteurFigurines.Mode.Total, l1, l2, l3));

            civ.statsTable.addView(createComparisonRow(regulars, totals, CompteurFigurines.Mode.Unit, l1, l2, l3));
            civ.extraTable.addView(createComparisonRow(extras, totals, CompteurFigurines.Mode.Unit, l1, l2, l3));

            civ.infoTable.addView(createRow(regulars, CompteurFigurines.Mode.Missing, l1, l2, l3));
            civ.detailsTable.addView(createRow(extras, CompteurFigurines.Mode.Missing, l1, l2, l3));
        }
    }

    /**
     * Builds one row from the row_collection layout, with a ring for each of levels 1 to 3. A
     * level whose flag is false has its cell set to GONE, so it takes no space. For each shown
     * level, the count and the names joined with ", " come from the counter in the given mode.
     */
    private TableRow createRow(CompteurFigurines compteur, CompteurFigurines.Mode mode, boolean l1, boolean l2, boolean l3)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow tableRow = (TableRow)inflater.inflate(R.layout.row_collection, null);

        if (l1)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress1));
            Long count = compteur.count(mode, 1);
            String data = compteur.joins(mode, 1, ", ");
            setupProgress(dpProgress, count, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell1).setVisibility(View.GONE);
        }

        if (l2)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress2));
            Long count = compteur.count(mode, 2);
            String data = compteur.joins(mode, 2, ", ");
            setupProgress(dpProgress, count, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell2).setVisibility(View.GONE);
        }

        if (l3)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress3));
            Long count = compteur.count(mode, 3);
            String data = compteur.joins(mode, 3, ", ");
            setupProgress(dpProgress, count, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell3).setVisibility(View.GONE);
        }

        return tableRow;
    }

    /**
     * Works like createRow, but each ring is filled against the matching level count of the second
     * counter. For example, a level with 2 of 5 units gets progress 2 and a max of 5.
     */
    private TableRow createComparisonRow(CompteurFigurines compteur, CompteurFigurines total, CompteurFigurines.Mode mode, boolean l1, boolean l2, boolean l3)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow tableRow = (TableRow)inflater.inflate(R.layout.row_collection, null);

        if (l1)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress1));
            Long count = compteur.count(mode, 1);
            Long countTotal = total.count(mode, 1);
            String data = compteur.joins(mode, 1, ", ");
            setupComparisonProgress(dpProgress, count, countTotal, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell1).setVisibility(View.GONE);
        }

        if (l2)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress2));
            Long count = compteur.count(mode, 2);
            Long countTotal = total.count(mode, 2);
            String data = compteur.joins(mode, 2, ", ");
            setupComparisonProgress(dpProgress, count, countTotal, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell2).setVisibility(View.GONE);
        }

        if (l3)
        {
            DonutProgress dpProgress = (DonutProgress)(tableRow.findViewById(R.id.dpProgress3));
            Long count = compteur.count(mode, 3);
            Long countTotal = total.count(mode, 3);
            String data = compteur.joins(mode, 3, ", ");
            setupComparisonProgress(dpProgress, count, countTotal, data);
        }
        else
        {
            tableRow.findViewById(R.id.llCell3).setVisibility(View.GONE);
        }

        return tableRow;
    }

    /**
     * Max and progress both take the same count, and both stroke widths are zero. The Long count
     * is narrowed to int for the view.
     */
    private void setupProgress(DonutProgress dpProgress, Long count, String data) {
        dpProgress.setMax(count.intValue());
        dpProgress.setProgress(count.intValue());
        dpProgress.setFinishedStrokeWidth(0);
        dpProgress.setUnfinishedStrokeWidth(0);
        dpProgress.setFinishedStrokeColor(dpProgress.getInnerBackgroundColor());
        // Only a cell with a non-zero count gets the joined names as its tag and a click listener,
        // so tapping an empty cell does nothing.
        if (count > 0) {
            dpProgress.setTag(data);
            dpProgress.setOnClickListener(new CollectionTitleClickListener(this, dpProgress));
        }
    }

    /**
     * Progress is set before max, and both Long counts are narrowed to int. The tag and listener
     * follow the same non-zero rule as setupProgress, but use CollectionDetailClickListener.
     */
    private void setupComparisonProgress(DonutProgress dpProgress, Long count, Long countTotal, String data) {
        dpProgress.setProgress(count.intValue());
        dpProgress.setMax(countTotal.intValue());
        if (count > 0) {
            dpProgress.setTag(data);
            dpProgress.setOnClickListener(new CollectionDetailClickListener(this, dpProgress));
        }
    }
}
