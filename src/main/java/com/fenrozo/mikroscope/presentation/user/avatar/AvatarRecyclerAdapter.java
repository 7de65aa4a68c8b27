/*
 * Feeds a RecyclerView with one image row per figurine and defines the OnItemClickListener
 * contract that hands a chosen figurine to its caller. onCreateViewHolder inflates a row and wraps
 * it in a holder that keeps a reference to this adapter. onBindViewHolder passes the figurine and
 * the adapter's listener to the holder's bind. bind loads the small-figurine image through Picasso
 * using the adapter's context and sets a click listener built from the holder, the listener and
 * the figurine.
 */
package com.fenrozo.mikroscope.presentation.user.avatar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AvatarViewClickListener;

public class AvatarRecyclerAdapter extends RecyclerView.Adapter<AvatarRecyclerAdapter.AvatarViewHolder> {
    private List<FigurineStatic> figurines;
    Context context;
    private final OnItemClickListener itemClickListener;

    /**
     * Receives the selected figurine; AvatarAdapter and AvatarDialog also carry this type.
     */
    public interface OnItemClickListener {
        void onItemClick(FigurineStatic figurine);
    }

    public AvatarRecyclerAdapter(Context context, List<FigurineStatic> figurines, OnItemClickListener itemClickListener) {
        this.figurines = figurines;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }
    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_avatar, null);

        AvatarViewHolder holder = new AvatarViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int i) {
        holder.bind(figurines.get(i), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception, while onBindViewHolder indexes
        // the list directly.
        return figurines != null ?
                figurines.size() : 0;
    }
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;
        /**
         * Kept so bind can reach the adapter's context, since the static holder class has no outer
         * instance.
         */
        final AvatarRecyclerAdapter adapter;

        /**
         * Create a new instance of the ViewHolder, storing references to important child views.
         *
         * @param itemView The view specific to a single element of our list.
         */
        public AvatarViewHolder(AvatarRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imageView = (ImageView) itemView
                    .findViewById(R.id.row_imageview_avatar);
        }
        /**
         * Runs on every rebind, so the click listener is replaced each time and refers to the
         * figurine now shown.
         */
        public void bind(final FigurineStatic figurine, final OnItemClickListener listener) {
            String imgUri= ImageService.buildUri(figurine.getId(), ImageService.Type.Small_Figurine);
            Picasso.with(adapter.context).load(imgUri).into(imageView);
            itemView.setOnClickListener(new AvatarViewClickListener(this, listener, figurine));
        }
    }
}
