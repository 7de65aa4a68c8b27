/*
 * Supplies a grid with one image row per figurine. getCount reports the list size. getView
 * inflates the row layout, builds a small-figurine image URI from the figurine's id and hands it
 * to Picasso with a square crop, then sets a click listener built from this adapter and the row
 * position. The item click listener passed in is kept in a public field, so code holding the
 * adapter can reach it.
 */
package com.fenrozo.mikroscope.presentation.user.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.CropSquareTransformation;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AvatarAdapterClickListener;

public class AvatarAdapter extends BaseAdapter{
    private LayoutInflater inflater=null;
    public List<FigurineStatic> figurines;
    Context context;
    public AvatarRecyclerAdapter.OnItemClickListener itemClickListener;

    public AvatarAdapter(Context context, List<FigurineStatic> figurines, AvatarRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.context = context;
        this.figurines = figurines;
        this.itemClickListener=itemClickListener;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Reads the list directly, so a null list fails here.
        return figurines.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the figurine; callers that want the data must
        // index figurines.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public static class Holder {
        ImageView imageView;
        final AvatarAdapter adapter;

        public Holder( AvatarAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not read, so every call makes a new holder and inflates a new row.
        final Holder holder = new Holder(this);
        View rowView;
        // Inflated with a null parent, so layout params from the row's root are not resolved
        // against the grid.
        rowView = inflater.inflate(R.layout.row_item_avatar, null);
        holder.imageView = (ImageView) rowView.findViewById(R.id.row_imageview_avatar);
        String imgUri= ImageService.buildUri(figurines.get(position).getId(), ImageService.Type.Small_Figurine);

        // The crop makes every tile square whatever the source shape, and noFade shows the image
        // without Picasso's fade-in.
        Picasso.with(context).load(imgUri).transform(new CropSquareTransformation()).noFade().into(holder.imageView);
        rowView.setOnClickListener(new AvatarAdapterClickListener(this, position));

        return rowView;
    }
}
