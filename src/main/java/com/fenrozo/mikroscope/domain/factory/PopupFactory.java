/*
 * Builds and shows popup windows anchored below a view. Each show method casts the context to
 * ActionBarActivity, inflates a popup layout with the activity's ll_popup view as parent, fills
 * TextViews from HTML whose images are resolved by HtmlImageGetter, and hands the view to
 * showPopup. showPopupMob looks each mob up in StaticDatabaseService and adds one table row per
 * mob.
 */
package com.fenrozo.mikroscope.domain.factory;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetter;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.figurine.detail.SpellAdapter;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Power;

import java.util.List;

public class PopupFactory {

    /**
     * Shows a power with its label as the title and its description as the body, both rendered
     * from HTML.
     */
    public static void showPopupPowers(Context context, View anchor, Power power) {
        LinearLayout viewGroup = (LinearLayout) ((ActionBarActivity) context)
                .findViewById(R.id.ll_popup);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.detail_popup, viewGroup);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_popuptitle);
        TextView txtSpellDescription = (TextView) layout.findViewById(R.id.tv_popuptext);
        // Html.fromHtml gets an image getter for embedded images and no tag handler (null), so
        // unknown tags are handled by the platform defaults.
        tvTitle.setText(Html.fromHtml(power.getLabel_Html(), new HtmlImageGetter(context.getResources()), null));
        txtSpellDescription.setText(Html.fromHtml(power.getDescription_Html(), new HtmlImageGetter(context.getResources()), null));

        showPopup(context, layout, anchor);
    }

    /**
     * Uses the same layout as showPopupPowers but takes raw strings, and hides the title or text
     * view when its string is empty.
     */
    public static void showPopupTitleDetail(Context context, View anchor, String title, String description) {
        LinearLayout viewGroup = (LinearLayout) ((ActionBarActivity) context)
                .findViewById(R.id.ll_popup);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.detail_popup, viewGroup);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_popuptitle);
        TextView txtText = (TextView) layout.findViewById(R.id.tv_popuptext);

        tvTitle.setText(Html.fromHtml(title, new HtmlImageGetter(context.getResources()), null));
        txtText.setText(Html.fromHtml(description, new HtmlImageGetter(context.getResources()), null));

        if (title.length() == 0) {
            // GONE, unlike INVISIBLE, also frees the space, so an empty title leaves no blank gap
            // above the text.
            tvTitle.setVisibility(View.GONE);
        }

        if (description.length() == 0) {
            txtText.setVisibility(View.GONE);
        }

        showPopup(context, layout, anchor);
    }

    /**
     * Builds one table row per mob id, in list order. Each row shows the mob's label, PA, PV and
     * PM formatted by Converter.getDisplayCarac, its spells through a SpellAdapter, and its powers
     * as HTML.
     */
    public static void showPopupMob(Context context, View anchor, List<Long> mobIds) {
        LinearLayout viewGroup = (LinearLayout) ((ActionBarActivity) context)
                .findViewById(R.id.ll_popup);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableLayout rootLayout = (TableLayout) layoutInflater.inflate(R.layout.detail_mobpopup, viewGroup);
        // Clears every child of the inflated table so it holds only the mob rows added below.
        rootLayout.removeAllViews();

        TableRow row;
        FigurineStatic mob;
        TextView txtLabel;
        TextView txtPv;
        TextView txtPa;
        TextView txtPm;
        LinearLayout layout;
        TextView txtPowers;
        for (Long mobId: mobIds)
        {
            // A fresh row is inflated on each pass, so every mob has its own views.
            row = (TableRow) layoutInflater.inflate(R.layout.detail_mobpopup_row, viewGroup);
            mob = StaticDatabaseService.getFigurine(mobId);
            // get UI references
            txtLabel = (TextView) row.findViewById(R.id.lay_mobpop_lbl);
            txtPv = (TextView) row.findViewById(R.id.lay_mobpop_pv);
            txtPa = (TextView) row.findViewById(R.id.lay_mobpop_pa);
            txtPm = (TextView) row.findViewById(R.id.lay_mobpop_pm);
            layout = (LinearLayout) row.findViewById(R.id.lay_mobpop_ll_spells);
            txtPowers = (TextView) row.findViewById(R.id.lay_mobpop_powers);

            // Fill values
            txtLabel.setText(mob.getLabel());
            txtPa.setText(Converter.getDisplayCarac(mob.getPa()));
            txtPv.setText(Converter.getDisplayCarac(mob.getPv()));
            txtPm.setText(Converter.getDisplayCarac(mob.getPm()));

            // Spells
            SpellAdapter adapter = new SpellAdapter(
                    context,
                    R.layout.figurine_spell_line,
                    mob.getSpellList());

            // The adapter and the row's spell container are handed to
            // UIService.LoadLinearLayoutFromAdapter rather than to a list view.
            UIService.LoadLinearLayoutFromAdapter(layout, adapter);
            txtPowers.setText(Html.fromHtml(Converter.getStringPowers(mob), new HtmlImageGetter(context.getResources()), null));

            // The row is added to the table by hand after it is filled.
            rootLayout.addView(row);
        }

        showPopup(context, rootLayout, anchor);
    }

    /**
     * Shared by every show method. Focusable lets the popup take input. A background drawable is
     * set because on older platform versions a PopupWindow dismisses on outside touches only when
     * it has one.
     */
    public static void showPopup(Context context, View layout, View anchor) {
        PopupWindow popup = new PopupWindow(context);
        popup.setContentView(layout);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(anchor);
        // update acts on a window already showing, so it must follow showAsDropDown; WRAP_CONTENT
        // sizes the popup to its content.
        popup.update(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
