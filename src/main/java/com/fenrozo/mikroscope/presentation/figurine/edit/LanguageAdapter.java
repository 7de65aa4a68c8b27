/*
 * Shows language flags in a spinner. Each row is spinner_lang_row, with its flag looked up by
 * drawable name from Language.getImage. The same custom view serves both the closed spinner and
 * its dropdown. getPositionByCode maps a language code to its list index for preselection.
 */
package com.fenrozo.mikroscope.presentation.figurine.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.fenrozo.dto.core.Language;
import com.fenrozo.mikroscope.R;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * A raw list whose items are cast to Language wherever they are read.
     */
    private ArrayList languages;
    private Resources resources;
    private LayoutInflater inflater;


    public LanguageAdapter(Context context, int textViewResourceId,
                           ArrayList languages, Resources resources) {
        super(context, textViewResourceId, languages);
        this.context = context;
        this.languages = languages;
        this.resources = resources;
        inflater = (LayoutInflater) this.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public int getPositionByCode(String lang) {
        // The first match wins, and a code not in the list returns 0. For example, "it" in fr, en,
        // it, es, de, pt gives 2.
        int retour = 0;

        for (int i = 0; i < languages.size(); i++) {
            if (lang.equals(((Language) languages.get(i)).getCode())) {
                retour = i;
                break;
            }
        }

        return retour;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View mySpinner = inflater.inflate(R.layout.spinner_lang_row, parent,
                false);
        ImageView flag = (ImageView) mySpinner.findViewById(R.id.flag);

        Language l = (Language) languages.get(position);
        // getIdentifier returns 0 when no drawable has that name in this package.
        int resid = context.getResources().getIdentifier(l.getImage(), "drawable", context.getPackageName());
        flag.setImageResource(resid);

        return mySpinner;
    }
}
