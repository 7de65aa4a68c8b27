/*
 * Backs a list view of MixedFigurine rows with two list fields: allFigurines, the full set given
 * to the constructor, and displayedFigurines, the set that getCount, getItem and getView actually
 * read. FigurineAdapterFilter is built once in getFilter around this adapter and can read both
 * lists and the context, and swap the shown list, through the static accessors. getView fills each
 * row from displayedFigurines, loads the small figurine image with Picasso and gives each image a
 * click listener holding this adapter and the row position.
 */
package com.fenrozo.mikroscope.presentation.figurine.list;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.data.dto.core.MixedFigurine;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.FigurineAdapterFilter;
import unnamed.FigurineAdapterImageClickListener;

/**
 * Rows of the figurine list: image, label and the owned real and virtual counts. add and clear
 * change the full list; the rows shown are the part of it that the last filter kept.
 */
public class FigurineAdapter extends ArrayAdapter<MixedFigurine> {

    private Context context;
    private int layoutResId;
    /**
     * The same list object the superclass receives, so it is the list the superclass's add and
     * clear work on.
     */
    private List<MixedFigurine> allFigurines;
    /**
     * Starts as the very same list as allFigurines, so until a filter runs every figurine is
     * shown.
     */
    private List<MixedFigurine> displayedFigurines;
    private FigurineAdapterFilter filter;

    /**
     * These static accessors let code outside the class, such as the filter that receives this
     * adapter, read and replace the private state.
     */
    public static List<MixedFigurine> getAllFigurines(FigurineAdapter adapter) {
        return adapter.allFigurines;
    }

    public static Context getContext(FigurineAdapter adapter) {
        return adapter.context;
    }

    public static List<MixedFigurine> getDisplayedFigurines(FigurineAdapter adapter) {
        return adapter.displayedFigurines;
    }

    public static void setDisplayedFigurines(FigurineAdapter adapter, List<MixedFigurine> figurines) {
        adapter.displayedFigurines = figurines;
    }

    public FigurineAdapter(FragmentActivity context, int resource, List<MixedFigurine> objects) {
        super(context, resource, objects);
        this.context = context;
        layoutResId = resource;
        allFigurines = objects;
        displayedFigurines = objects;
    }

    @Override
    public int getCount() {
        // Counts the shown list, not the superclass's list, so the list view only ever asks for
        // positions inside the filtered rows.
        return displayedFigurines.size();
    }

    @Override
    public MixedFigurine getItem(int position) {
        // A position is an index into displayedFigurines; after a filter shrinks the list,
        // position 0 is the first kept row.
        return displayedFigurines.get(position);
    }

    @Override
    public Filter getFilter() {
        // Built lazily and reused, so every filtering pass goes through one filter instance.
        if (filter == null) {
            filter = new FigurineAdapterFilter(this);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every view below is set again on each call, so nothing
        // from its previous item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        MixedFigurine item = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.list_team_detail_item_fig);
        ((TextView) convertView.findViewById(R.id.text_figurine_label)).setText(item.StaticFigurine.getLabel());
        // The count views are hidden in the layout, which the team rows share
        TextView real = (TextView) convertView.findViewById(R.id.adapter_figurine_txt_real);
        real.setText(String.valueOf(item.getNumOfReal()));
        real.setVisibility(View.VISIBLE);
        TextView virtual = (TextView) convertView.findViewById(R.id.adapter_figurine_txt_virtual);
        virtual.setText(String.valueOf(item.getNumOfVirtual()));
        virtual.setVisibility(View.VISIBLE);
        // The URI is built from the static figurine's id; noFade shows the loaded image at once,
        // without Picasso's fade-in.
        Picasso.with(context).load(ImageService.buildUri(item.StaticFigurine.getId(), ImageService.Type.Small_Figurine)).noFade().into(image);
        // A new listener is set on every bind, so a recycled image always reports the row it
        // currently shows.
        image.setOnClickListener(new FigurineAdapterImageClickListener(this, position));
        return convertView;
    }
}
