/*
 * Plain value holder that pairs a zoom scale, a focus point and an ImageView.ScaleType with their
 * TouchImageView. The fields are public and mutable, and nothing here checks their ranges.
 */
package unnamed;

import android.widget.ImageView;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Container for zoom level and transformation coordinates
 */
public final class ZoomVariables {
    final TouchImageView view;
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    public ZoomVariables(TouchImageView view, float scale, float focusX, float focusY,
                         ImageView.ScaleType scaleType) {
        this.view = view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
