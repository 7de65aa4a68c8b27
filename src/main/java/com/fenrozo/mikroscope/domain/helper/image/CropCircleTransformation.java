/*
 * Picasso transformation that cuts the largest centred square out of a bitmap and draws it as an
 * anti-aliased disc on a new square ARGB bitmap.
 */
package com.fenrozo.mikroscope.domain.helper.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Permet de recadrer une image en rond via Picasso
 */
public class CropCircleTransformation implements Transformation {

        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            // These are the offsets of the centred square. A 200x100 source gives size 100, x 50
            // and y 0, so the shader is shifted 50 px left and the middle of the image fills the
            // disc.
            int y = (source.getHeight() - size) / 2;

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // Centre la zone carrée dans l'image source
            if (x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }

            paint.setShader(shader);
            paint.setAntiAlias(true);
            float r = size/2f;

            canvas.drawCircle(r, r, r, paint);
            // Picasso requires the source to be recycled when a different bitmap is returned.
            source.recycle();
            return bitmap;
        }

        @Override public String key() {
            return "CropCircleTransformation()";
        }
}
