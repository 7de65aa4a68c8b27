/*
 * Builds each pager page by inflating a layout, looking up the figurine for ids[position],
 * choosing an image URI from modes[position], and loading it with Picasso into a zoomable view.
 * Card mode also fills a language spinner when more than one card language is flagged. Pages are
 * added to the container in instantiateItem and removed in destroyItem, and each page view also
 * serves as its key object. Static helpers expose the activity and loadImage to listeners outside
 * the class.
 */
package com.fenrozo.mikroscope.presentation.imageviewer;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.fenrozo.dto.core.Language;
import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.domain.repository.StaticDatabaseService;
import com.fenrozo.mikroscope.presentation.control.TouchImageView;
import com.fenrozo.mikroscope.presentation.figurine.edit.LanguageAdapter;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.FullScreenImageCloseClickListener;
import unnamed.FullScreenImageLanguageSelectedListener;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity _activity;
    private long[] ids;
    private int[] modes;
    private LayoutInflater inflater;
    /**
     * These three fields are overwritten on every instantiateItem and refer to the latest page;
     * listeners get the final locals instead, so each keeps its own page's views.
     */
    private TouchImageView imageView;
    private ImageButton button;
    private Spinner languageSpinner;

    /**
     * Values matched in instantiateItem: 0 to 2 select figurine card, back and figurine images,
     * and 10 to 12 select rule images.
     */
    public static final int MODE_CARAC = 0;
    public static final int MODE_BACK = 1;
    public static final int MODE_FIGURINE = 2;
    public static final int MODE_RULE_ARENA = 10;
    public static final int MODE_RULE_FRIGOST = 11;
    public static final int MODE_RULE_SEASON2 = 12;

    public static Activity getActivity(FullScreenImageAdapter adapter) {
        return adapter._activity;
    }

    public static void loadImageInto(FullScreenImageAdapter adapter, String path, TouchImageView image) {
        adapter.loadImage(path, image);
    }

    // constructor
    public FullScreenImageAdapter(Activity activity, long[] ids, int[] modes) {
        this._activity = activity;
        this.ids = ids;
        this.modes = modes;
    }

    @Override
    public int getCount() {
        // modes must be at least as long as ids, since pages index both arrays.
        return this.ids.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        this.inflater = (LayoutInflater) this._activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);

        // TouchImageView object
        imageView = (TouchImageView) viewLayout.findViewById(R.id.ivImage);
        button = (ImageButton) viewLayout.findViewById(R.id.fullscreen_quit);
        languageSpinner = (Spinner) viewLayout.findViewById(R.id.languageSelect);

        final TouchImageView image = imageView;
        final Spinner spinner = languageSpinner;

        // Hidden by default; only card mode with two or more languages shows it.
        spinner.setVisibility(View.GONE);

        String path = "";
        //Get Figurine Id
        long figurineId;

        // Only card mode reads the figurine record; the other modes build URIs from the id alone.
        FigurineStatic figurine = StaticDatabaseService.getFigurine(this.ids[position]);
        figurineId = this.ids[position];

        switch (this.modes[position]) {
            case MODE_CARAC:
                //Get image list and its language
                String langCard = ImageService.getCardLangToShow(figurine.getId());
                if (langCard == null) {
                    // With no preferred card language, English is shown.
                    langCard = "en";
                }

                //Init Spinner binding
                ArrayList<Language> list = new ArrayList<>();
                // Entries follow a fixed fr, en, es, it, de, pt order: a figurine flagged fr and
                // en gets two entries and a visible spinner, while one flagged only en keeps the
                // spinner hidden.
                if (figurine.getImageCaracFr()) {
                    list.add(new Language("fr"));
                }
                if (figurine.getImageCaracEn()) {
                    list.add(new Language("en"));
                }
                if (figurine.getImageCaracEs()) {
                    list.add(new Language("es"));
                }
                if (figurine.getImageCaracIt()) {
                    list.add(new Language("it"));
                }
                if (figurine.getImageCaracDe()) {
                    list.add(new Language("de"));
                }
                if (figurine.getImageCaracPt()) {
                    list.add(new Language("pt"));
                }

                if (list.size() > 1) {
                    spinner.setVisibility(View.VISIBLE);
                    LanguageAdapter adapter = new LanguageAdapter(this._activity, R.layout.item_language, list, this._activity.getResources());
                    spinner.setAdapter(adapter);
                    spinner.setSelection(adapter.getPositionByCode(langCard));
                    spinner.setOnItemSelectedListener(new FullScreenImageLanguageSelectedListener(FullScreenImageAdapter.this,figurineId,image));
                }

                // The URI uses langCard whether or not that language is among the flagged ones.
                path = ImageService.buildUri(figurineId, ImageService.Type.Card, langCard);
                break;
            case MODE_BACK:
                path = ImageService.buildUri(figurineId, ImageService.Type.Back);
                break;
            case MODE_FIGURINE:
                path = ImageService.buildUri(figurineId, ImageService.Type.Figurine);
                break;
            case MODE_RULE_FRIGOST:
                // Rule modes pass the figurine id with a fixed rule-set name.
                path = ImageService.buildRuleUri(figurineId,"frigost");
                break;
            case MODE_RULE_SEASON2:
                path = ImageService.buildRuleUri(figurineId,"saison2");
                break;
            case MODE_RULE_ARENA:
                path = ImageService.buildRuleUri(figurineId,"arena");
                break;
        }
        L.debug("imagefullscreen", "path:" + path);

        //Get image card
        loadImage(path, image);

        // close button click event
        button.setOnClickListener(new FullScreenImageCloseClickListener(FullScreenImageAdapter.this));

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    private void loadImage(String path, TouchImageView image) {
        L.debug("AdapterFullScreenImage", "loadImage - Start :" + path);
        // The loading drawable shows until the image arrives, and the error drawable replaces it
        // if loading fails.
        Picasso.with(_activity.getBaseContext())
                .load(path)
                .placeholder(R.drawable.loading)
                .error(R.drawable.no_available)
                .into(image);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
