/*
 * Draws a progress ring sized to the view: a filled inner oval, then the unfinished arc, then the
 * finished arc, then centred text. Setters only store a field and call invalidate, and onDraw
 * reads every field again, so the order of setter calls does not change the next picture. The
 * paints are created once and set up again inside onDraw. textPaint serves both text lines, so its
 * size and underline are set before each line.
 */
package com.fenrozo.cirlceprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenrozo.mikroscope.R;

/**
 * A ring that fills clockwise from the top as progress nears max, with the progress value (and
 * the optional suffix text) in its centre and an optional smaller line below it. The centre text
 * is underlined unless setUnderline(false).
 */
public class DonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    private int max = 100;
    private int progress = 0;
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private int finishedStrokeColor = Color.rgb(66, 145, 241);
    private int unfinishedStrokeColor = Color.rgb(204, 204, 204);
    private int innerBackgroundColor = Color.TRANSPARENT;
    private String suffixText;
    private String innerBottomText;
    private boolean underline = true;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes default to 6 dp converted to pixels with the screen density; at density 2
        // each stroke is 12 px.
        finishedStrokeWidth = unfinishedStrokeWidth = 6 * getResources().getDisplayMetrics().density;
        // Only the suffix text comes from XML attributes, and the TypedArray is recycled right
        // after it is read, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress);
        suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
        a.recycle();
        finishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setFinishedStrokeWidth(float width) {
        finishedStrokeWidth = width;
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float width) {
        unfinishedStrokeWidth = width;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public int getInnerBackgroundColor() {
        return innerBackgroundColor;
    }

    public void setInnerBottomText(String text) {
        innerBottomText = text;
        invalidate();
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half of the wider stroke so that neither arc is clipped at the view
        // edge; a 200x200 view with a 12 px stroke gives a ring that spans 6 to 194 on each axis.
        float stroke = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);

        innerPaint.setColor(innerBackgroundColor);
        canvas.drawOval(ring, innerPaint);

        // Progress is clamped to max, and a max of zero or less gives an empty ring instead of a
        // division by zero; 25 of 100 gives a 90 degree sweep, and 150 of 100 gives 360.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);
        // Both arcs start from -90, the top of the oval. The unfinished arc begins where the
        // finished sweep ends and covers the rest, so the two never overlap: with a sweep of 90 it
        // starts at 0 and runs for 270 degrees.
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(ring, -90, sweep, false, finishedPaint);

        float size = Math.min(getWidth(), getHeight());
        // The text size scales with the smaller side: a 200 px view gives 50 px text, drawn about
        // 16.7 px below the centre so that it sits near the vertical middle.
        textPaint.setTextSize(size / 4);
        textPaint.setUnderlineText(underline);
        // Shows the raw progress value, neither clamped nor turned into a percentage, so progress
        // 150 with max 100 prints 150.
        String text = progress + (suffixText == null ? "" : suffixText);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + size / 12, textPaint);
        if (innerBottomText != null) {
            textPaint.setTextSize(size / 8);
            // The bottom line is never underlined; the next onDraw sets the underline from the
            // field again before it draws the centre text.
            textPaint.setUnderlineText(false);
            // The bottom line is drawn a quarter of the smaller side below the centre: 50 px in a
            // 200 px view, with 25 px text.
            canvas.drawText(innerBottomText, getWidth() / 2f, getHeight() / 2f + size / 4, textPaint);
        }
    }
}
