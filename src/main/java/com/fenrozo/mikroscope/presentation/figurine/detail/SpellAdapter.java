/*
 * Fills list rows that describe spells. getView inflates a row once and caches its child views in
 * a ViewHolder stored as the row's tag, so recycled rows skip the lookups. LoadScreenFromItem then
 * writes one spell into the holder: the label and its colour, the scope and damage icons loaded
 * through Picasso, the range texts, the effect HTML and three costs. Because rows are reused, the
 * range and cost branches hide their views, and the plain-label branch clears the click listener
 * and tag, so those values do not stay from a previous spell.
 */
package com.fenrozo.mikroscope.presentation.figurine.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.converter.Converter;
import com.fenrozo.mikroscope.domain.helper.UIService;
import com.fenrozo.mikroscope.domain.helper.image.HtmlImageGetter;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.domain.helper.resource.RessourceConverter;
import com.fenrozo.mikroscope.staticdata.dto.Spell;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.SpellMobPopupListener;

public class SpellAdapter extends ArrayAdapter<Spell> {

    /**
     * Used for resources and Picasso, and handed out through getAdapterContext.
     */
    private Context context;
    private int layoutResId;

    /**
     * Gives the listeners access to the adapter's context.
     */
    public static Context getAdapterContext(SpellAdapter adapter) {
        return adapter.context;
    }

    public SpellAdapter(Context context, int layoutResourceId, List<Spell> data) {
        super(context, layoutResourceId, data);
        // The layout that getView inflates for each new row.
        layoutResId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.scopeIcon = (ImageView) view.findViewById(R.id.headerImageSpell);

            holder.minPo = (TextView) view.findViewById(R.id.txtMinPo);
            holder.maxPo = (TextView) view.findViewById(R.id.txtMaxPo);
            holder.label = (TextView) view.findViewById(R.id.headerLabelSpell);
            holder.additionalEffect = (TextView) view.findViewById(R.id.txtSpellAdditionalEffect);

            holder.costPmText = (TextView) view.findViewById(R.id.txtSpellCostPm);
            holder.costPaText = (TextView) view.findViewById(R.id.txtSpellCostPa);
            holder.costPvText = (TextView) view.findViewById(R.id.txtSpellCostPv);

            holder.damageIcon = (ImageView) view.findViewById(R.id.imgSpellDamage);
            holder.damageText = (TextView) view.findViewById(R.id.txtSpellDamage);

            holder.costPvLayout = (FrameLayout) view.findViewById(R.id.containerCostPv);
            holder.costPaLayout = (FrameLayout) view.findViewById(R.id.containerCostPa);
            holder.costPmLayout = (FrameLayout) view.findViewById(R.id.containerCostPm);

            // The else branch below relies on every recycled view having been built here with this
            // tag.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // When getItem returns null, LoadScreenFromItem writes nothing and the row keeps its
        // previous content.
        Spell spell = getItem(position);
        LoadScreenFromItem(holder, spell);

        return view;
    }

    /**
     * Only label is public; the other fields are package-private.
     */
    public static class ViewHolder {
        ImageView scopeIcon;
        TextView minPo;
        TextView maxPo;
        public TextView label;
        TextView additionalEffect;

        TextView costPaText;
        TextView costPvText;
        TextView costPmText;

        ImageView damageIcon;
        TextView damageText;

        FrameLayout costPvLayout;
        FrameLayout costPaLayout;
        FrameLayout costPmLayout;
    }

    public void LoadScreenFromItem(ViewHolder holder, Spell spell) {
        if (spell != null) {

            if (spell.getInvocNumber() > 0) {
                // With a positive invocation number, the label becomes underlined HTML with the
                // number in brackets, so label "X" with number 2 shows "X (2)". Inline images are
                // resolved by HtmlImageGetter.
                holder.label.setText(Html.fromHtml("<u>" + spell.getLabel() + " (" + spell.getInvocNumber() + ")</u>", new HtmlImageGetter(context.getResources()), null));
                // The tag carries the invocation figurine id beside the label, where the click
                // listener built from this adapter and holder can find it.
                holder.label.setTag(spell.getInvocFigurineId());
                Typeface tf = Typeface.create("sans-serif-light", Typeface.NORMAL);
                holder.label.setTypeface(tf);
                // The padding is 5 dp converted to pixels for this screen's density.
                int pad = (int) UIService.convertDipToPixel(context.getResources(), 5);
                holder.label.setPadding(pad, pad, 0, pad);
                holder.label.setTextColor(Color.BLACK);
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_spell_label_invoc));
                holder.label.setOnClickListener(new SpellMobPopupListener(this, holder));
            } else {
                holder.label.setText(spell.getLabel());
                // A recycled row may come from an invocation spell: its tap and mob ids go.
                holder.label.setOnClickListener(null);
                holder.label.setTag(null);
            }

            // Runs for both branches, so it replaces the black set above. The colour resource is
            // chosen from the frequency id.
            holder.label.setTextColor(context.getResources().getColor(RessourceConverter.getSpellColorId(spell.getFrequency().getId().intValue())));

            String imgUri = ImageService.getSpellScopeUri(spell);
            Picasso.with(context).load(imgUri).into(holder.scopeIcon);

            // A resource id of 0 or less means the scope has no range background, and both range
            // views are then hidden.
            int resId = RessourceConverter.getSpellDistance(spell.getScope().getId().intValue());
            if (resId > 0) {
                holder.minPo.setBackgroundResource(resId);
                holder.maxPo.setBackgroundResource(resId);

                holder.minPo.setText(spell.getMinPo());
                holder.maxPo.setText(spell.getMaxPo());

                holder.minPo.setVisibility(View.VISIBLE);
                holder.maxPo.setVisibility(View.VISIBLE);
            } else {
                holder.minPo.setVisibility(View.GONE);
                holder.maxPo.setVisibility(View.GONE);
            }

            // The additional effect is HTML, and its images are resolved by HtmlImageGetter.
            holder.additionalEffect.setText(Html.fromHtml(spell.getDisplayAdditionnalEffectForDroid(), new HtmlImageGetter(context.getResources()), null));

            showCost(spell.getCostPa(), holder.costPaText, holder.costPaLayout);
            showCost(spell.getCostPv(), holder.costPvText, holder.costPvLayout);
            showCost(spell.getCostPm(), holder.costPmText, holder.costPmLayout);

            // imgUri is reused here for the damage icon.
            imgUri = ImageService.getSpellDamageUri(spell);
            Picasso.with(context).load(imgUri).into(holder.damageIcon);
            holder.damageText.setText(Converter.getSpellContentDamage(spell));
        }
    }

    /**
     * A positive cost is shown in its text view and container. Zero or a negative cost clears the
     * text and hides both. For example, cost 3 shows "3" and cost 0 hides the container.
     */
    private static void showCost(int cost, TextView view, FrameLayout layout) {
        if (cost > 0) {
            view.setText(String.valueOf(cost));
            view.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }


}
