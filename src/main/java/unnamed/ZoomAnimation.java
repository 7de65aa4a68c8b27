/*
 * Animates a TouchImageView's zoom over 500 ms on an accelerate-decelerate curve. Each run()
 * scales toward the target around a fixed bitmap point while sliding that point from its touched
 * position toward the view's centre. It then reposts itself until the curve reaches 1, when the
 * state returns to NONE. The view stays in ANIMATE_ZOOM while the animation runs.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

public final class ZoomAnimation implements Runnable {
    final TouchImageView view;
    private float startScale, targetScale;
    private PointF startFocus, endFocus;
    private long startTime;
    private float focusX, focusY;
    private boolean stretch;
    private AccelerateDecelerateInterpolator interpolator;

    ZoomAnimation(TouchImageView view, float targetScale, float focusX, float focusY,
                   boolean stretch) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        this.startScale = TouchImageView.getCurrentZoom(this.view);
        this.targetScale = targetScale;
        this.stretch = stretch;
        // The focus is stored in bitmap coordinates, so the same image point is followed as
        // scaling moves it on screen.
        PointF bitmapPoint = TouchImageView.transformCoordTouchToBitmap(this.view, focusX, focusY);
        this.focusX = bitmapPoint.x;
        this.focusY = bitmapPoint.y;
        // startFocus is that point's current screen position, and endFocus is the view centre,
        // where the point ends up.
        startFocus = TouchImageView.transformCoordBitmapToTouch(this.view, this.focusX, this.focusY);
        endFocus = new PointF(TouchImageView.getViewWidth(this.view) / 2, TouchImageView.getViewHeight
                (this.view) / 2);
    }

    @Override
    public void run() {
        float t = interpolate();
        // Target zoom for this frame. For example, start 1, target 3 and t 0.5 give 2.
        double currentZoom = startScale + t * (targetScale - startScale);
        // scaleImage takes a factor relative to the current zoom, so dividing gives the step. For
        // example, current 1.6 and wanted 2 give 1.25.
        double deltaScale = currentZoom / TouchImageView.getCurrentZoom(view);
        TouchImageView.scaleImage(view, deltaScale, focusX, focusY, stretch);

        float deltaFocusX = (float) (startFocus.x + t * (endFocus.x - startFocus.x));
        float deltaFocusY = (float) (startFocus.y + t * (endFocus.y - startFocus.y));
        // Translating by the gap between where the focus point is and where it should be keeps it
        // on the interpolated path.
        PointF touchCoord = TouchImageView.transformCoordBitmapToTouch(view, focusX, focusY);
        TouchImageView.getImageMatrix(view).postTranslate(deltaFocusX - touchCoord.x, deltaFocusY - touchCoord.y);
        TouchImageView.fixScale(view);
        view.setImageMatrix(TouchImageView.getImageMatrix(view));
        if (TouchImageView.getMoveListener(view) != null) {
            TouchImageView.getMoveListener(view).onMove();
        }

        // Only a frame with t below 1 reposts, so the last frame lands on the target and ends the
        // animation.
        if (t < 1f) {
            TouchImageView.post(view, this);
        } else {
            TouchImageView.setState(view, TouchState.NONE);
        }
    }

    /**
     * Interpolate between where the animation should start and end in order to
     * get the current state of the animation
     */
    private float interpolate() {
        long currentTime = System.currentTimeMillis();
        // Elapsed fraction of the 500 ms. For example, 250 ms gives 0.5, and anything past 500 ms
        // is clamped to 1.
        float eps = (currentTime - startTime) / (float) (500);
        eps = Math.min(1f, eps);
        return interpolator.getInterpolation(eps);
    }
}
