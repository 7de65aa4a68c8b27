/*
 * Feeds a ListView with additional effects. Each label and description is rendered from HTML with
 * inline images, and a filter narrows which effects are shown. Two lists are kept: originalItems,
 * the full list given at construction, and items, the list currently shown. getCount, getItem and
 * getItemId read only items. The filter returned by getFilter is handed this adapter and works
 * through the static getOriginalItems and setItems accessors.
 */
package com.fenrozo.mikroscope.presentation.tools.additionaleffect;

import android.app.Activity;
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
import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabViewHolder;

/**
 * List adapter for additional effects with a search inside the labels, case and accents aside
 * (unnamed.AdditionalEffectFilter); rows are display-only.
 */
public class AdapterAdditionalEffect extends ArrayAdapter<AdditionnalEffect> implements Filterable {

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter filter;
    private List<AdditionnalEffect> items;
    /**
     * Full list from the constructor; it starts as the same list object as items.
     */
    private List<AdditionnalEffect> originalItems;
    /**
     * Row layout; it must hold TextViews with ids title and subtitle, which getView looks up.
     */
    private int layoutResource;
    private Context context;

    // accessors used by unnamed.AdditionalEffectFilter
    public static List<AdditionnalEffect> getOriginalItems(AdapterAdditionalEffect adapter) {
        return adapter.originalItems;
    }

    /**
     * Swaps the shown list without notifying the view; the caller must call notifyDataSetChanged
     * for the change to appear.
     */
    public static void setItems(AdapterAdditionalEffect adapter, List<AdditionnalEffect> items) {
        adapter.items = items;
    }

    public AdapterAdditionalEffect(Context context, int layoutResource, List<AdditionnalEffect> items) {
        // ArrayAdapter keeps its own reference to the list, but the overrides below read items
        // instead, so the rows follow items once it is replaced.
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
        originalItems = items;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        TabViewHolder holder;

        // A recycled row already carries its holder in its tag. Only new rows are inflated and
        // have their TextViews looked up, which keeps findViewById out of every scroll.
        if (null == convertView) {
            final LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the list.
            row = mInflater.inflate(layoutResource, null);
            holder = new TabViewHolder();
            row.setTag(holder);

            holder.titleView = (TextView) row.findViewById(R.id.title);
            holder.subtitleView = (TextView) row.findViewById(R.id.subtitle);

        } else {
            holder = (TabViewHolder) row.getTag();
        }


        // getItem reads the shown list, so position indexes the filtered list.
        LoadScreenFromItem(holder, getItem(position));

        return row;
    }

    /**
     * On a null item nothing is set, so a recycled row keeps the texts it last showed.
     */
    public void LoadScreenFromItem(TabViewHolder holder, AdditionnalEffect item) {
        if (item != null)
        {
            // Label images are resolved by HtmlImageGetterBigger and description images by
            // HtmlImageGetter, both given the context's resources. A null tag handler means tags
            // fromHtml does not know are skipped.
            holder.titleView.setText(Html.fromHtml(item.getLabel_Html(), new HtmlImageGetterBigger(context.getResources()), null));
            holder.subtitleView.setText(Html.fromHtml(item.getDescription_Html(), new HtmlImageGetter(context.getResources()), null));

        }

    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so effects with equal hash codes get the same id.
        return items.get(position).hashCode();
    }

    @Override
    public AdditionnalEffect getItem(int position) {
        return items.get(position);
    }

    @Override
    public Filter getFilter() {
        if(filter == null)
            filter = new unnamed.AdditionalEffectFilter(this);
        return filter;
    }

    /**
     * Keeps the effects whose search text, lowercased, starts with the lowercased query; an empty
     * query gives the full list. Filter runs performFiltering on a worker thread and
     * publishResults on the UI thread.
     */
    private class AdditionalEffectFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if(constraint != null && constraint.toString().length() > 0)
            {
                List<AdditionnalEffect> filteredItems = new ArrayList<AdditionnalEffect>();

                // Example: the query "Fl" becomes "fl". Search text "Flame" matches, but "Reflect"
                // does not, because only the start is compared. Effects with null search text are
                // skipped.
                for(int i = 0, l = originalItems.size(); i < l; i++)
                {
                    AdditionnalEffect effect = originalItems.get(i);
                    if(effect.getSearch() != null && effect.getSearch().toLowerCase().startsWith(constraint.toString()))
                        filteredItems.add(effect);
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            }
            else
            {
                synchronized(this)
                {
                    // The empty query hands back originalItems itself, not a copy.
                    result.values = originalItems;
                    result.count = originalItems.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            items = (ArrayList<AdditionnalEffect>)results.values;
            // Makes the ListView read getCount and getItem again, now from the new items.
            notifyDataSetChanged();
        }
    }
}
