/*
 * Drives a fling of a TouchImageView's image. The constructor puts the view in FLING state and
 * starts a scroller from the current translation. The view then runs run() repeatedly, and each
 * pass applies the scroller's position change to the image matrix until the scroller finishes.
 * cancel() stops the scroller and resets the state to NONE. Once run() sees the scroller finished,
 * it drops the holder, so a later cancel() does nothing.
 */
package unnamed;

import android.graphics.Matrix;

import com.fenrozo.mikroscope.presentation.control.TouchImageView;

/**
 * Fling a picture, sliding at the end.
 */
public final class FlingRunnable implements Runnable {
    final TouchImageView view;
    ScrollerHolder scrollerHolder;
    int lastX, lastY;

    FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        TouchImageView.setState(view, TouchState.FLING);
        scrollerHolder = new ScrollerHolder(view, TouchImageView.getContext(view));
        // Refreshes the view's shared matrix-values array from the image matrix, so the
        // translation read next is current.
        TouchImageView.getImageMatrix(this.view).getValues(TouchImageView.getMatrixValues(this.view));

        int startX = (int) TouchImageView.getMatrixValues(this.view)[Matrix.MTRANS_X];
        int startY = (int) TouchImageView.getMatrixValues(this.view)[Matrix.MTRANS_Y];
        int minX, maxX, minY, maxY;

        // When the content is wider than the view, the translation may range from viewWidth minus
        // contentWidth up to 0. For example, view 400 and content 1000 give minX -600 and maxX 0.
        // Otherwise both bounds equal startX, so there is no horizontal motion.
        if (TouchImageView.getContentWidth(this.view) > TouchImageView.getViewWidth(this.view)) {
            minX = TouchImageView.getViewWidth(this.view) - (int) TouchImageView.getContentWidth(this.view);
            maxX = 0;
        } else {
            maxX = minX = startX;
        }

        // The same bound rule applies vertically, using the view and content heights.
        if (TouchImageView.getContentHeight(this.view) > TouchImageView.getViewHeight(this.view)) {
            minY = TouchImageView.getViewHeight(this.view) - (int) TouchImageView.getContentHeight(this.view);
            maxY = 0;
        } else {
            maxY = minY = startY;
        }

        if (this.scrollerHolder.useLegacyScroller) {
            this.scrollerHolder.scroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        } else {
            this.scrollerHolder.overScroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        }

        // lastX and lastY hold the previous scroller position. run() applies only the difference,
        // because the matrix already holds the earlier movement.
        lastX = startX;
        lastY = startY;
    }

    public final void cancel() {
        if (scrollerHolder != null) {
            TouchImageView.setState(view, TouchState.NONE);
            if (this.scrollerHolder.useLegacyScroller) {
                this.scrollerHolder.scroller.forceFinished(true);
            } else {
                this.scrollerHolder.overScroller.forceFinished(true);
            }
        }
    }

    @Override
    public final void run() {
        if (TouchImageView.getMoveListener(view) != null) {
            TouchImageView.getMoveListener(view).onMove();
        }

        boolean scrollerFinished = this.scrollerHolder.useLegacyScroller ? this.scrollerHolder
                .scroller.isFinished() : this.scrollerHolder.overScroller.isFinished();
        // A finished scroller ends the loop: run() returns without reposting, and the cleared
        // holder also makes cancel() a no-op.
        if (scrollerFinished) {
            scrollerHolder = null;
            return;
        }

        boolean newScroll;
        newScroll = this.scrollerHolder.useLegacyScroller ? this.scrollerHolder.scroller
                .computeScrollOffset() : this.scrollerHolder.overScroller.computeScrollOffset();
        if (newScroll) {
            int newX = this.scrollerHolder.useLegacyScroller ? this.scrollerHolder.scroller.getCurrX() : this.scrollerHolder.overScroller.getCurrX();
            int newY = this.scrollerHolder.useLegacyScroller ? this.scrollerHolder.scroller.getCurrY() : this.scrollerHolder.overScroller.getCurrY();
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            // fixTrans corrects the moved translation, the result is pushed to the view, and the
            // runnable reposts itself to continue on a later pass.
            TouchImageView.getImageMatrix(this.view).postTranslate(transX, transY);
            TouchImageView.fixTrans(view);
            view.setImageMatrix(TouchImageView.getImageMatrix(this.view));
            TouchImageView.post(this.view, this);
        }
    }
}
