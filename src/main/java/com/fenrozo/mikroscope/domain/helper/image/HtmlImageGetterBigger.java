/*
 * Maps the same fixed source names to the same drawables as HtmlImageGetter, but scales each icon
 * to a 15 dp square before setting its bounds. Names outside that set return null.
 */
package com.fenrozo.mikroscope.domain.helper.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.fenrozo.mikroscope.R;

/**
 * Fournit une icône en ressource pour un texte HTML utilisant le format
 * <img src="" />
 * a partir d'un id en chaine
 */
public class HtmlImageGetterBigger implements Html.ImageGetter {
    private final Resources resources;

    public HtmlImageGetterBigger(Resources resources) {
        this.resources = resources;
    }

    /**
     * Names are checked in order with equals, so only exact upper-case names match, and a null
     * source throws. "PV" selects ico_ph.
     */
    @Override
    public Drawable getDrawable(String source) {
        //Find the drawable resource by name
        int drawableResId;
        // FEU
        if (source.equals("FEU")){
            drawableResId = R.drawable.ico_element_2;
        }
        // EAU
        else if (source.equals("EAU")){
            drawableResId = R.drawable.ico_element_8;
        }
        // TERRE
        else if (source.equals("TERRE")){
            drawableResId = R.drawable.ico_element_0;
        }
        // AIR
        else if (source.equals("AIR")){
            drawableResId = R.drawable.ico_element_1;
        }
        // EATF
        else if (source.equals("EATF")){
            drawableResId = R.drawable.ico_element_x;
        }
        // NEUTRE
        else if (source.equals("NEUTRE")){
            drawableResId = R.drawable.ico_element_x_filld;
        }
        // PM "PA" "PV" "PO"
        else if (source.equals("PM")){
            drawableResId = R.drawable.ico_pm;
        }
        else if (source.equals("PA")){
            drawableResId = R.drawable.ico_pa;
        }
        else if (source.equals("PV")){
            drawableResId = R.drawable.ico_ph;
        }
        else if (source.equals("PO")){
            drawableResId = R.drawable.ico_po;
        }
        // HEAL
        else if (source.equals("HEAL")){
            drawableResId = R.drawable.ico_heal;
        }
        else
            return null;

        Bitmap bmp = BitmapFactory.decodeResource(resources, drawableResId);

        // The size is 15 times the density factor from ImageService, truncated to int, so a factor
        // of 1.5 gives 22 px.
        int widthImg = (int) ImageService.convertDpToPixel(15);

        // The icon is squared without keeping its aspect ratio, and nearest-pixel scaling is used
        // since filtering is off.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, widthImg, widthImg, false);
        Drawable d = new BitmapDrawable(resources, scaledBmp);
        // The -3 dp and 4 dp margins match the 10 dp getter. They do not grow with the icon, so
        // the box is proportionally tighter around this larger bitmap.
        int imageOffset = (int) ImageService.convertDpToPixel(-3);
        int surrounding = (int) ImageService.convertDpToPixel(4);
        d.setBounds(
                imageOffset,
                imageOffset,
                surrounding + d.getIntrinsicWidth(),
                surrounding + d.getIntrinsicHeight());
        return d;
    }
}
