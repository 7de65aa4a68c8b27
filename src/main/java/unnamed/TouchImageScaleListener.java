/*
 * Feeds pinch gestures into a TouchImageView. The view stays in ZOOM state while the pinch lasts,
 * and each scale step is applied around the gesture's focus point. When the pinch ends, the state
 * returns to NONE.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Manages scaling
 */
public final class TouchImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    public TouchImageScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true tells the detector to keep sending scale events for this gesture.
        TouchImageView.setState(view, TouchState.ZOOM);
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // stretch is true here, the same flag the zoom-back animation uses, so the zoom may end
        // outside the min-max range.
        TouchImageView.scaleImage(view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        if (TouchImageView.getMoveListener(view) != null) {
            TouchImageView.getMoveListener(view).onMove();
        }
        // Returning true makes the detector measure each next factor from this event, so factors
        // compound step by step.
        return true;
    }

    /**
     * Animates the zoom back within its bounds once scaling ends.
     */
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView.setState(view, TouchState.NONE);
        // For example, with max 3 and a pinch ending at 3.4, the target becomes 3. A zoom already
        // within range posts no animation.
        boolean animateToZoomBoundary = false;
        float targetZoom = TouchImageView.getCurrentZoom(view);
        if (TouchImageView.getCurrentZoom(view) > TouchImageView.getMaxZoom(view)) {
            targetZoom = TouchImageView.getMaxZoom(view);
            animateToZoomBoundary = true;

        } else if (TouchImageView.getCurrentZoom(view) < TouchImageView.getMinZoom(view)) {
            targetZoom = TouchImageView.getMinZoom(view);
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            // The zoom-back is centered on the middle of the view, for example (540, 960) for a
            // 1080 by 1920 view.
            ZoomAnimation zoomBack = new ZoomAnimation(view, targetZoom, TouchImageView.getViewWidth(view) / 2,
                    TouchImageView.getViewHeight(view) / 2, true);
            TouchImageView.post(view, zoomBack);
        }
    }
}
