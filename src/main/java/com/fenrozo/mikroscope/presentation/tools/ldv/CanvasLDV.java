/*
 * Custom view that draws an Area grid and lets the user toggle trees by tapping. The constructor
 * loads the three cell bitmaps and builds the Area with cell size and margins converted from dip
 * to pixels. Each draw first calls detectCollision, then paints each occupied cell's bitmap and
 * outlines every cell. A finished touch on a cell changes its state and asks for a redraw, which
 * recomputes the blocked cells.
 */
package com.fenrozo.mikroscope.presentation.tools.ldv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.fenrozo.mikroscope.R;
import com.fenrozo.mikroscope.domain.helper.L;
import com.fenrozo.mikroscope.domain.helper.UIService;

public class CanvasLDV extends View {

    public static final int CELL_DIP_SIZE = 50;
    private final Rect bitmapBounds = new Rect();
    /**
     * When true, bitmaps are drawn with fadedPaint, whose alpha of 50 out of 255 leaves them
     * mostly transparent.
     */
    boolean translucent = false;
    private Paint gridPaint = new Paint();
    private Paint blocPaint;
    private Paint fadedPaint;
    private Bitmap heroBitmap;
    private Bitmap treeBitmap;
    private Bitmap blockedBitmap;
    private Area area;

    public CanvasLDV(Context context, int rows, int cols, int marginTopDip, int marginLeftDip) {
        super(context);

        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1.f);
        gridPaint.setStyle(Paint.Style.STROKE);

        blocPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fadedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadedPaint.setAlpha(50);

        heroBitmap = loadBitmap(R.drawable.alien_droid1);

        if (heroBitmap != null) {
            bitmapBounds.set(0, 0, heroBitmap.getWidth() - 1, heroBitmap.getHeight() - 1);
        }

        treeBitmap = loadBitmap(R.drawable.four_arrows);

        if (treeBitmap != null) {
            bitmapBounds.set(0, 0, treeBitmap.getWidth() - 1, treeBitmap.getHeight() - 1);
        }

        blockedBitmap = loadBitmap(R.drawable.denied);

        if (blockedBitmap != null) {
            bitmapBounds.set(0, 0, blockedBitmap.getWidth() - 1, blockedBitmap.getHeight() - 1);
        }

        // CELL_DIP_SIZE is 50 dip, so on a screen with density 2 each cell is 100 pixels.
        area = new Area(rows,
                cols,
                (int) UIService.convertDipToPixel(getResources(), CELL_DIP_SIZE),
                (int) UIService.convertDipToPixel(getResources(), marginTopDip),
                (int) UIService.convertDipToPixel(getResources(), marginLeftDip));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        L.d("onDraw");

        // Runs before painting so BLOCKED cells match the current hero and trees; touch handling
        // only changes trees and relies on this redraw.
        area.detectCollision();

        for (int row = 0; row < area.getRows(); ++row) {
            for (int col = 0; col < area.getCols(); ++col) {

                Bloc bloc = area.getBloc(row, col);

                Bitmap bitmap = null;

                switch (bloc.State) {
                    case HERO:
                        bitmap = heroBitmap;
                        break;

                    case TREE:
                        bitmap = treeBitmap;
                        break;

                    case BLOCKED:
                        bitmap = blockedBitmap;
                        break;
                }

                if (bitmap != null) {
                    if (translucent) {
                        canvas.drawBitmap(bitmap, bitmapBounds, new RectF(bloc.Rect), fadedPaint);
                    } else {
                        canvas.drawBitmap(bitmap, bitmapBounds, new RectF(bloc.Rect), blocPaint);
                    }
                }

                // Drawn after the bitmap so the grid line stays on top.
                canvas.drawRect(bloc.Rect, gridPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();
        // Null for touches in the margins or past the grid, which are ignored with no redraw.
        Bloc touched = area.findBloc(x, y);

        if (touched != null) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_CANCEL:
                    break;

                // A finished touch toggles the cell: EMPTY or BLOCKED becomes TREE, and TREE
                // becomes EMPTY; the hero cell is left as it is.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    L.d("up");
                    if (touched.State == BlocState.EMPTY || touched.State == BlocState.BLOCKED) {
                        area.setBlocState(touched.Row, touched.Col, BlocState.TREE);
                    } else if (touched.State == BlocState.TREE) {
                        area.setBlocState(touched.Row, touched.Col, BlocState.EMPTY);
                    }
                    break;
            }

            // Asks for a redraw on any action over a cell, down and move included, although only
            // the up actions change state.
            invalidate();
        }

        // Returning true for every event keeps the view receiving the rest of the gesture, which
        // the up action depends on.
        return true;
    }

    /**
     * Ignores the parent's constraints and asks for exactly the grid plus a margin on each side.
     * Example: density 2, 5 columns and a 10 dip left margin give 100 * 5 + 20 * 2 = 540 pixels
     * wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (UIService.convertDipToPixel(getResources(), CELL_DIP_SIZE) * area.getCols() + area.getPxMarginLeft() * 2);
        int h = (int) (UIService.convertDipToPixel(getResources(), CELL_DIP_SIZE) * area.getRows() + area.getPxMarginTop() * 2);
        setMeasuredDimension(w, h);
    }

    /**
     * Decodes a drawable resource without dithering. When decoding returns null in the layout
     * editor (isInEditMode), it draws the Drawable into a new ARGB bitmap instead; otherwise a
     * failed decode returns null and that state is drawn with no bitmap.
     */
    private Bitmap loadBitmap(int resID) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;

        final Resources res = getResources();
        Bitmap bitmap = null;

        bitmap = BitmapFactory.decodeResource(res, resID, options);

        if (bitmap == null && isInEditMode()) {
            Drawable d = res.getDrawable(resID);
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, w - 1, h - 1);
            d.draw(canvas);
        }

        return bitmap;
    }
}
