/*
 * Adapts a list of customers to list rows, reusing row views with a holder of their child views so
 * each row's view lookups happen only once. For each row it fills in username and city, clears the
 * subtitle and loads a square-cropped avatar with Picasso.
 */
package com.fenrozo.mikroscope.presentation.user.nearest_player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.CropSquareTransformation;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.localdata.dto.Customer;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NearPlayerAdapter extends ArrayAdapter<Customer> {

    private Context context;

    private int layoutResource;
    /**
     * Holds the list passed in, which ArrayAdapter also reads from, so the caller's list and the
     * adapter share items.
     */
    private List<Customer> customers;

    public NearPlayerAdapter(Context context, int layoutResource, List<Customer> customers) {
        super(context, layoutResource, customers);

        this.layoutResource = layoutResource;
        this.context = context;
        this.customers = customers;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NearPlayerAdapter.ViewHolder viewHolder;

        Customer customer = getItem(position);

        // A fresh row is inflated and its holder attached as the view tag; a recycled row brings
        // its holder back from the tag, so every row view returned here carries one.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResource, null);

            viewHolder = new NearPlayerAdapter.ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.item_title);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.item_image);
            viewHolder.city = (TextView) view.findViewById(R.id.item_city);
            viewHolder.subtitle = (TextView) view.findViewById(R.id.item_subtitle);


            view.setTag(viewHolder);
        } else {
            viewHolder = (NearPlayerAdapter.ViewHolder) convertView.getTag();
        }

        LoadScreenFromItem(viewHolder, customer, position);


        return view;
    }

    public void LoadScreenFromItem(final ViewHolder h, Customer c, int position) {


        // A null item leaves a recycled row showing its previous contents.
        if (c != null) {
            h.name.setText(c.getUsername());
            h.city.setText(c.getCity());

            h.subtitle.setText("");

            String avatarUrl = ImageService.buildUri(Long.valueOf(c.getAvatarId()), ImageService.Type.Small_Figurine);
            // Picasso cancels any earlier request aimed at the same ImageView, so a fast-scrolled
            // row doesn't end up with another customer's avatar; noFade shows the image without a
            // fade-in.
            Picasso.with(context).load(avatarUrl).transform(new CropSquareTransformation()).noFade().into(h.avatar);

        }
    }


    public static class ViewHolder {
        TextView name;
        TextView city;
        ImageView avatar;
        TextView subtitle;
    }
}
