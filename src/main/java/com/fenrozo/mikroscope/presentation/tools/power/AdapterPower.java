/*
 * Shows Power records as rows with an HTML title and detail (inline images) and a subtitle that
 * marks common powers. The adapter keeps two lists: the full list given at construction and a
 * visible list that getCount, getItem and getItemId read. Both start as the same list. The public
 * static setVisibleItems replaces only the visible one, so the rows can be narrowed while the full
 * list stays intact for later passes.
 */
package com.fenrozo.mikroscope.presentation.tools.power;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetter;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetterBigger;
import com.fenrozo.mikroscope.staticdata.dto.Power;

import java.util.List;

import unnamed.PowerFilter;
import unnamed.PowerViewHolder;

public class AdapterPower extends ArrayAdapter<Power> implements Filterable {
    // adapter properties
    private Context context;
    private int layoutResId;
    private List<Power> allPowers;
    /**
     * May be set to null through setVisibleItems. getCount then reports zero rows.
     */
    private List<Power> visiblePowers;
    private PowerFilter filter;

    // accessors used by the filter
    public static List getAllItems(AdapterPower adapter) {
        return adapter.allPowers;
    }

    /**
     * Returns the same list it stores, so a caller can assign it and use it in one expression.
     */
    public static List setVisibleItems(AdapterPower adapter, List visiblePowers) {
        adapter.visiblePowers = visiblePowers;
        return visiblePowers;
    }

    public AdapterPower(Context context, int layoutResourceId, List<Power> data) {
        super(context, layoutResourceId, data);
        layoutResId = layoutResourceId;
        this.context = context;
        allPowers = data;
        visiblePowers = data;

    }

    /**
     * Reuses a recycled row when one is given. Its holder was stored as the row's tag on first
     * inflate, so the findViewById lookups run once per row view rather than once per bind.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PowerViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);

            holder = new PowerViewHolder();
            // The tag must be set here so the else branch can read the holder back when the row is
            // recycled.
            row.setTag(holder);

            //title
            holder.titleView = (TextView) row.findViewById(R.id.text_default);
            //subtitle
            holder.subtitleView = (TextView) row.findViewById(R.id.selected_item_subtitle);
            //detail
            holder.detailView = (TextView) row.findViewById(R.id.text_secondary);

        } else {
            holder = (PowerViewHolder) row.getTag();
        }

        Power item = getItem(position);
        LoadScreenFromItem(holder, item);

        return row;
    }

    public void LoadScreenFromItem(PowerViewHolder holder, Power item){
        if (item != null) {
            // set title to rendered html title
            holder.titleView.setText(Html.fromHtml(item.getLabel_Html(), new HtmlImageGetterBigger(this.context.getResources()), null));
            // set detail to rendered html detail
            holder.detailView.setText(Html.fromHtml(item.getDescription_Html(), new HtmlImageGetter(this.context.getResources()), null));
            // set subtitle
            holder.subtitleView.setText(item.getIsCommon() ? this.context.getResources().getString(R.string.common) : "");
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // No row can be clicked or selected.
        return false;
    }

    @Override
    public int getCount() {
        // Counts only the visible list, not the list handed to the ArrayAdapter constructor.
        return visiblePowers == null ? 0 : visiblePowers.size();
    }

    @Override
    public Power getItem(int position) {
        return visiblePowers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, not its position, so it follows the item when
        // filtering moves it.
        return visiblePowers.get(position).hashCode();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then kept, so repeated calls share one PowerFilter bound to this
        // adapter.
        if (filter == null){
            filter = new PowerFilter(this);
        }

        return filter;
    }
}
