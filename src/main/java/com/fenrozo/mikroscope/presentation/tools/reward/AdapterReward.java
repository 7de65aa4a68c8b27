/*
 * Shows Reward records as rows with an HTML title, an HTML detail, a type subtitle and an icon
 * loaded from an image URI. The full list from construction is kept apart from a replaceable
 * visible list that getCount, getItem and getItemId read. Public static accessors read the full
 * list and swap the visible one, and getFilter hands out one RewardFilter bound to this adapter.
 */
package com.fenrozo.mikroscope.presentation.tools.reward;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetter;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.staticdata.dto.Reward;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.RewardFilter;
import unnamed.RewardViewHolder;

/**
 * Adapter for the list of rewards
 */
public class AdapterReward extends ArrayAdapter<Reward> implements Filterable {
    // adapter properties
    private Context context;
    private int layoutResId;
    private List<Reward> allRewards;
    /**
     * May be null. getCount then reports no rows.
     */
    private List<Reward> visibleRewards;
    private RewardFilter filter;

    // accessors used by the filter
    public static List getAllItems(AdapterReward adapter) {
        return adapter.allRewards;
    }

    /**
     * Replaces only the visible list. The full list stays available for the next filtering pass.
     */
    public static List setVisibleItems(AdapterReward adapter, List visibleRewards) {
        adapter.visibleRewards = visibleRewards;
        return visibleRewards;
    }

    public AdapterReward(Context context, int layoutResourceId, List<Reward> data) {
        super(context, layoutResourceId, data);
        layoutResId = layoutResourceId;
        this.context = context;
        allRewards = data;
        visibleRewards = data;
    }

    /**
     * Reuses a recycled row when one is given, reading back the holder stored as its tag, so the
     * four view lookups happen once per row view.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RewardViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);

            holder = new RewardViewHolder();
            row.setTag(holder);

            //title
            holder.titleView = (TextView) row.findViewById(R.id.text_default);
            //icon
            holder.iconView = (ImageView) row.findViewById(R.id.selected_item_icon);
            //subtitle
            holder.subtitleView = (TextView) row.findViewById(R.id.txt_type);
            //detail
            holder.detailView = (TextView) row.findViewById(R.id.text_secondary);

        } else {
            holder = (RewardViewHolder) row.getTag();
        }

        Reward item = getItem(position);
        LoadScreenFromItem(holder, item);

        return row;
    }

    public void LoadScreenFromItem(RewardViewHolder holder, Reward item){
        if (item != null) {
            // set title
            String title = item.getLabel();
            //Indique la version des règles si besoin
            if (!item.getRulesVersion().equals("Base")){
                title = title + " (" + item.getRulesVersion() + ")";
            }
            holder.titleView.setText(Html.fromHtml(title, new HtmlImageGetter(this.context.getResources()), null));
            // set detail to rendered html detail
            holder.detailView.setText(Html.fromHtml(item.getDescription_Html(), new HtmlImageGetter(this.context.getResources()), null));
            // set subtitle
            holder.subtitleView.setText(item.getType());

            // load icon from the reward level uri
            String imageUri = ImageService.getRewardLevelUri(item);
            // Picasso loads the image in the background and sets it on the icon view once it is
            // ready.
            Picasso.with(this.context).load(imageUri).into(holder.iconView);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // No row can be clicked or selected.
        return false;
    }

    @Override
    public int getCount() {
        return visibleRewards == null ? 0 : visibleRewards.size();
    }

    @Override
    public Reward getItem(int position) {
        return visibleRewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode rather than its position, so it stays with the item when
        // the visible list changes.
        return visibleRewards.get(position).hashCode();
    }

    @Override
    public Filter getFilter() {
        // Built on first request and then reused.
        if (filter == null){
            filter = new RewardFilter(this);
        }

        return filter;
    }
}
