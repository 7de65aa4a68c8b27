/*
 * Turns gestures detected on a TouchImageView into actions. Single taps and double-tap events go
 * first to any user gesture listener, and a long press becomes performLongClick. A fling replaces
 * any running FlingRunnable with a new one posted to the view. A double tap in NONE state animates
 * the zoom between min and max.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Handles {@link GestureDetector.OnGestureListener} events.
 * State changes and transitions are also performed here.
 */
public final class TouchImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    public TouchImageGestureListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // With no user listener, a confirmed tap falls back to performClick, so ordinary click
        // listeners still fire.
        return TouchImageView.getUserGestureListener(this.view) != null ? TouchImageView.getUserGestureListener(this.view).onSingleTapConfirmed(
                e) : this.view.performClick();
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        this.view.performLongClick();
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                 float velocityY) {
        // Cancelling first stops the old scroller, so only one fling moves the matrix at a time.
        if (TouchImageView.getFlingRunnable(this.view) != null) {
            TouchImageView.getFlingRunnable(this.view).cancel();
        }
        // The velocities are truncated to int for the scroller, and the new runnable is stored
        // before it is posted.
        TouchImageView.setFlingRunnable(this.view, new FlingRunnable(this.view, (int) velocityX, (int) velocityY));
        TouchImageView.post(this.view, TouchImageView.getFlingRunnable(this.view));

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        boolean consumed = TouchImageView.getUserGestureListener(this.view) != null ? TouchImageView.getUserGestureListener(this.view).onDoubleTap(e) : false;

        if (TouchImageView.getState(this.view) == TouchState.NONE) {
            // A view exactly at min zoom goes to max, and any other zoom returns to min. For
            // example, min 1, max 3 and current 2 give a target of 1.
            float targetZoom = (TouchImageView.getCurrentZoom(this.view) == TouchImageView.getMinZoom(this.view)) ? TouchImageView.getMaxZoom(this.view) : TouchImageView.getMinZoom(this.view);
            ZoomAnimation doubleTap = new ZoomAnimation(this.view, targetZoom, e.getX(), e.getY(), false);
            TouchImageView.post(this.view, doubleTap);
            // consumed becomes true here even if the user listener returned false.
            consumed = true;
        }
        return consumed;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return TouchImageView.getUserGestureListener(this.view) != null ? TouchImageView.getUserGestureListener(this.view).onDoubleTapEvent(e) : false;
    }
}
