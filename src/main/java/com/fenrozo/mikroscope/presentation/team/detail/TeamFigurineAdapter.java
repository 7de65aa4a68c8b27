/*
 * Binds FigurineStatic items to rows of a team figurine list, keeping each inflated row's child
 * views in a ViewHolder stored as the view tag so recycled rows skip the lookups. getView inflates
 * or reuses a row, then LoadScreenFromItem fills in the label and loads a small image from app
 * assets with Picasso. It also shows a delete icon, an info icon or no icon, depending on the Mode
 * given to the constructor.
 */
package com.fenrozo.mikroscope.presentation.team.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamFigurineAdapter extends ArrayAdapter<FigurineStatic> {

    /**
     * Chooses the action icon shown on every row; it is fixed once in the constructor and shared
     * by all rows.
     */
    public enum Mode {
        Nothing,
        Delete,
        Info
    }

    /**
     * Holds the three child views found once per inflated row, so later binds of a recycled row
     * reuse them directly.
     */
    public static class ViewHolder {
        ImageView figurineImage;
        TextView labelText;
        ImageView modeIcon;
    }

    private int layoutResId;
    private Context context;
    private Mode mode;

    public TeamFigurineAdapter(
            Context context, int resource, List<FigurineStatic> objects, Mode mode) {
        super(context, resource, objects);
        layoutResId = resource;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder listViewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so its root layout params from XML are not
            // resolved against the list.
            convertView = inflater.inflate(layoutResId, null);

            ImageView imgFigurine = (ImageView) convertView.findViewById(R.id.list_team_detail_item_fig);
            TextView txtLabel = (TextView) convertView.findViewById(R.id.text_figurine_label);
            ImageView modeIcon = (ImageView) convertView.findViewById(R.id.list_team_detail_mode_icon);

            listViewHolder = new ViewHolder();
            listViewHolder.figurineImage = imgFigurine;
            listViewHolder.labelText = txtLabel;
            listViewHolder.modeIcon = modeIcon;
            // The else branch casts the tag back, so every convertView handed back must have been
            // built in this branch.
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }
        FigurineStatic data = getItem(position);
        LoadScreenFromItem(listViewHolder, data);

        return convertView;
    }

    public void LoadScreenFromItem(ViewHolder listViewHolder, FigurineStatic data) {
        // A null item leaves the row unchanged, so a recycled row keeps whatever it last showed.
        if (data != null) {
            listViewHolder.labelText.setText(data.getLabel());
            // The asset file name is the figurine id, e.g. id 12 gives
            // ".../small_figurines/12.png".
            String imgPath = "file:///android_asset/img/common/small_figurines/" + data.getId() + ".png";
            Picasso.with(context).load(imgPath).noFade().into(listViewHolder.figurineImage);

            // Every branch sets visibility, because a recycled row may still carry the icon state
            // of its previous item.
            if (mode == Mode.Delete) {
                listViewHolder.modeIcon.setVisibility(View.VISIBLE);
                listViewHolder.modeIcon.setImageResource(R.drawable.delete);
            } else if (mode == Mode.Info) {
                listViewHolder.modeIcon.setVisibility(View.VISIBLE);
                listViewHolder.modeIcon.setImageResource(R.drawable.about);
            } else {
                listViewHolder.modeIcon.setVisibility(View.GONE);
            }
        }
    }
}
