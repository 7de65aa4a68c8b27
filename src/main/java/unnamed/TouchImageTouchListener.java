/*
 * Main touch handler for a TouchImageView. Every event goes first to the gesture and scale
 * detectors. Then, unless the view is zooming or animating, a one-finger drag moves the image
 * matrix by the finger's movement. The matrix is pushed to the view on every event, after which
 * any user touch listener and the move listener are notified. Returning true keeps the event
 * stream coming.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Handles a touch event
 */
public final class TouchImageTouchListener implements View.OnTouchListener {
    final TouchImageView view;
    /**
     * Last finger position, reused across events so each move is measured from the previous one.
     */
    private PointF lastTouch;

    public TouchImageTouchListener(TouchImageView view) {
        this.view = view;
        lastTouch = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detectors run first, so a fling or pinch can change the state that is read below
        // within this same event.
        TouchImageView.getGestureDetector(this.view).onTouchEvent(event);
        TouchImageView.getScaleDetector(this.view).onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());

        if (TouchImageView.getState(this.view) == TouchState.NONE ||
                TouchImageView.getState(this.view) == TouchState.DRAG ||
                TouchImageView.getState(this.view) == TouchState.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(current);
                    // A new touch stops any fling still running, so the finger takes over from it.
                    if (TouchImageView.getFlingRunnable(this.view) != null) {
                        TouchImageView.getFlingRunnable(this.view).cancel();
                    }
                    TouchImageView.setState(this.view, TouchState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves act only in DRAG state. In NONE or FLING they are ignored.
                    if (TouchImageView.getState(this.view) == TouchState.DRAG) {
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;
                        // Each axis delta passes through fixDragTrans with that axis's view and
                        // content sizes before translating. fixTrans then corrects the result.
                        float fixTransX = TouchImageView.fixDragTrans(deltaX, TouchImageView.getViewWidth(this.view), TouchImageView.getContentWidth(this.view));
                        float fixTransY = TouchImageView.fixDragTrans(deltaY, TouchImageView.getViewHeight(this.view), TouchImageView.getContentHeight(this.view));
                        TouchImageView.getImageMatrix(this.view).postTranslate(fixTransX, fixTransY);
                        TouchImageView.fixTrans(this.view);
                        lastTouch.set(current.x, current.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting a finger ends the drag, so later moves do nothing until the next
                    // down event.
                    TouchImageView.setState(this.view, TouchState.NONE);
                    break;
            }
        }

        this.view.setImageMatrix(TouchImageView.getImageMatrix(this.view));

        // perform OnTouchListener methods beside this:
        if (TouchImageView.getUserTouchListener(this.view) != null) {
            // The user listener's return value is ignored, and this listener always reports the
            // event as consumed.
            TouchImageView.getUserTouchListener(this.view).onTouch(v, event);
        }
        if (TouchImageView.getMoveListener(this.view) != null) {
            TouchImageView.getMoveListener(this.view).onMove();
        }
        return true;
    }
}
