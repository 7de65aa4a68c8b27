/*
 * Fills list rows of a label and a left icon from EffectArea items, reusing recycled rows and the
 * view holder kept in their tag. For each item it sets the label text and loads the icon with
 * Picasso from the URI that ImageService builds for the item.
 */
package com.fenrozo.mikroscope.presentation.tools.effectarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.LabelIconViewHolder;

public class AdapterEffectArea extends ArrayAdapter<EffectArea> {
    private int layoutResId;
    private Context context;

    public AdapterEffectArea(Context context, int layoutResourceId, List<EffectArea> items) {
        super(context, layoutResourceId, items);

        this.layoutResId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView was built by this adapter earlier, so its tag already holds a
        // LabelIconViewHolder.
        View row = convertView;
        LabelIconViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResId, null);

            holder = new LabelIconViewHolder();
            row.setTag(holder);

            holder.label = (TextView) row.findViewById(R.id.label);
            holder.icon = (ImageView) row.findViewById(R.id.icon);
        } else {
            holder = (LabelIconViewHolder) row.getTag();
        }

        EffectArea item = getItem(position);
        LoadScreenFromItem(holder, item);

        return row;
    }

    public void LoadScreenFromItem(LabelIconViewHolder holder, EffectArea item) {
        // A null item leaves the row untouched, so a recycled row keeps its previous label and
        // icon.
        if (item != null) {
            // Set label
            holder.label.setText(item.getLabel());

            // Set icon image
            String effectAreaUri = ImageService.getSpellAreaUri(item);

            // Picasso cancels any earlier request on the same ImageView, so a recycled row does
            // not end up showing the old item's image.
            Picasso.with(context)
                    .load(effectAreaUri)
                    .into(holder.icon);
        }
    }
}
