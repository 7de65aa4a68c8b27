package com.fenrozo.mikroscope.presentation.control;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.FlingRunnable;
import unnamed.TouchImageGestureListener;
import unnamed.TouchImageScaleListener;
import unnamed.TouchImageTouchListener;
import unnamed.TouchState;

/**
 * An ImageView that fits its image to the view and lets the user pinch, double tap, drag and
 * fling it. The gesture helpers in unnamed/ drive it through the static accessors below; zoom 1
 * is the fitted image.
 */
public class TouchImageView extends ImageView {

    /**
     * Told each time the image moves or zooms.
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private static final float SUPER_MIN_MULTIPLIER = .75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    private Matrix matrix;
    private float[] m;
    private float normalizedScale;
    private float minScale;
    private float maxScale;
    private TouchState state;
    private FlingRunnable fling;
    private int viewWidth, viewHeight;
    // Size of the image fitted at zoom 1
    private float matchViewWidth, matchViewHeight;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private OnTouchListener userTouchListener;
    private OnTouchImageViewListener touchImageViewListener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        mScaleDetector = new ScaleGestureDetector(context, new TouchImageScaleListener(this));
        mGestureDetector = new GestureDetector(context, new TouchImageGestureListener(this));
        matrix = new Matrix();
        m = new float[9];
        normalizedScale = 1;
        minScale = 1;
        maxScale = 3;
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        state = TouchState.NONE;
        super.setOnTouchListener(new TouchImageTouchListener(this));
    }

    /**
     * The zoom handling keeps the view's own touch listener; one set here is called after it.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        userTouchListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        fitImageToView();
    }

    /**
     * A zoomed image scrolls inside the view before a pager may take the gesture.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.getValues(m);
        float x = m[Matrix.MTRANS_X];
        if (getContentWidth(this) < viewWidth) {
            return false;
        } else if (x >= -1 && direction < 0) {
            return false;
        } else if (Math.abs(x) + viewWidth + 1 >= getContentWidth(this) && direction > 0) {
            return false;
        }
        return true;
    }

    /**
     * Scales the image to fit inside the view, centred, and goes back to zoom 1.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Also called from the super constructor, before the fields exist.
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        float redundantXSpace = viewWidth - scale * drawableWidth;
        float redundantYSpace = viewHeight - scale * drawableHeight;
        matchViewWidth = viewWidth - redundantXSpace;
        matchViewHeight = viewHeight - redundantYSpace;
        normalizedScale = 1;
        matrix.setScale(scale, scale);
        matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
        setImageMatrix(matrix);
    }

    /**
     * Translation that brings trans back within the allowed range: the content stays inside the
     * view when smaller, and covers it when larger.
     */
    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * A drag moves the content only along an axis where it is larger than the view.
     */
    public static float fixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Keeps the image from being dragged off its edges.
     */
    public static void fixTrans(TouchImageView view) {
        view.matrix.getValues(view.m);
        float fixTransX = getFixTrans(view.m[Matrix.MTRANS_X], view.viewWidth, getContentWidth(view));
        float fixTransY = getFixTrans(view.m[Matrix.MTRANS_Y], view.viewHeight, getContentHeight(view));
        if (fixTransX != 0 || fixTransY != 0) {
            view.matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * After a zoom step: fixes the translation, and centres an image smaller than the view.
     */
    public static void fixScale(TouchImageView view) {
        fixTrans(view);
        view.matrix.getValues(view.m);
        if (getContentWidth(view) < view.viewWidth) {
            view.m[Matrix.MTRANS_X] = (view.viewWidth - getContentWidth(view)) / 2;
        }
        if (getContentHeight(view) < view.viewHeight) {
            view.m[Matrix.MTRANS_Y] = (view.viewHeight - getContentHeight(view)) / 2;
        }
        view.matrix.setValues(view.m);
    }

    /**
     * Zooms by deltaScale around the focus point. The zoom is kept within min and max, or within
     * a quarter beyond them while stretching (a pinch in progress, animated back afterwards).
     */
    public static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? SUPER_MIN_MULTIPLIER * view.minScale : view.minScale;
        float upperScale = stretchImageToSuper ? SUPER_MAX_MULTIPLIER * view.maxScale : view.maxScale;
        float origScale = view.normalizedScale;
        view.normalizedScale *= deltaScale;
        if (view.normalizedScale > upperScale) {
            view.normalizedScale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (view.normalizedScale < lowerScale) {
            view.normalizedScale = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        view.matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScale(view);
    }

    /**
     * Point of the drawable under a point of the view.
     */
    public static PointF transformCoordTouchToBitmap(TouchImageView view, float x, float y) {
        view.matrix.getValues(view.m);
        float origW = view.getDrawable().getIntrinsicWidth();
        float origH = view.getDrawable().getIntrinsicHeight();
        float finalX = ((x - view.m[Matrix.MTRANS_X]) * origW) / getContentWidth(view);
        float finalY = ((y - view.m[Matrix.MTRANS_Y]) * origH) / getContentHeight(view);
        return new PointF(finalX, finalY);
    }

    /**
     * Point of the view over a point of the drawable.
     */
    public static PointF transformCoordBitmapToTouch(TouchImageView view, float bx, float by) {
        view.matrix.getValues(view.m);
        float px = bx / view.getDrawable().getIntrinsicWidth();
        float py = by / view.getDrawable().getIntrinsicHeight();
        float finalX = view.m[Matrix.MTRANS_X] + getContentWidth(view) * px;
        float finalY = view.m[Matrix.MTRANS_Y] + getContentHeight(view) * py;
        return new PointF(finalX, finalY);
    }

    public static void post(TouchImageView view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    public static float getContentWidth(TouchImageView view) {
        return view.matchViewWidth * view.normalizedScale;
    }

    public static float getContentHeight(TouchImageView view) {
        return view.matchViewHeight * view.normalizedScale;
    }

    public static float getCurrentZoom(TouchImageView view) {
        return view.normalizedScale;
    }

    public static float getMinZoom(TouchImageView view) {
        return view.minScale;
    }

    public static float getMaxZoom(TouchImageView view) {
        return view.maxScale;
    }

    public static TouchState getState(TouchImageView view) {
        return view.state;
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    public static FlingRunnable getFlingRunnable(TouchImageView view) {
        return view.fling;
    }

    public static void setFlingRunnable(TouchImageView view, FlingRunnable fling) {
        view.fling = fling;
    }

    public static GestureDetector getGestureDetector(TouchImageView view) {
        return view.mGestureDetector;
    }

    public static ScaleGestureDetector getScaleDetector(TouchImageView view) {
        return view.mScaleDetector;
    }

    public static Matrix getImageMatrix(TouchImageView view) {
        return view.matrix;
    }

    public static float[] getMatrixValues(TouchImageView view) {
        return view.m;
    }

    public static int getViewWidth(TouchImageView view) {
        return view.viewWidth;
    }

    public static int getViewHeight(TouchImageView view) {
        return view.viewHeight;
    }

    public static Context getContext(TouchImageView view) {
        return view.getContext();
    }

    public static GestureDetector.OnDoubleTapListener getUserGestureListener(TouchImageView view) {
        return view.doubleTapListener;
    }

    public static OnTouchListener getUserTouchListener(TouchImageView view) {
        return view.userTouchListener;
    }

    public static OnTouchImageViewListener getMoveListener(TouchImageView view) {
        return view.touchImageViewListener;
    }
}
