/*
 * Crops a bitmap to its largest centred square for Picasso. Picasso caches the result under the
 * string from key(), so that string must change whenever the crop changes.
 */
package com.fenrozo.mikroscope.domain.helper.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Permet de recadrer une image en carré (centré) via Picasso
 */
public class CropSquareTransformation implements Transformation {

        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            // Half of the extra length on the long side is cut from each end: a 400x300 bitmap
            // gives size 300, x 50 and y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
            // Picasso requires the input to be recycled when a different bitmap is returned.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override public String key() {
            return "CropSquareTransformation()";
        }
}
