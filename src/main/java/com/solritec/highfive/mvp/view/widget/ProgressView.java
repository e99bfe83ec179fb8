/*
 * Draws a circular progress indicator behind its children: a translucent dark disc filling the
 * smaller dimension, with a yellow stroked arc starting at twelve o'clock. onSizeChanged caches
 * the size, the radius and an arc rectangle inset by half the stroke. setPercent stores a fraction
 * and invalidates so that dispatchDraw redraws.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressView extends FrameLayout {

    int strokeWidth = 9;

    Paint paint;

    int width;
    int height;

    float radius;

    RectF bounds;

    float percent;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

        // The integer division happens before the float conversion, so a 101 px view gets radius
        // 50.
        radius = Math.min(width, height) / 2;

        // Insetting by half the 9 px stroke (integer 4) keeps the stroke inside the view; the
        // rectangle spans the full width and height, so the arc is an oval when the view is not
        // square.
        bounds = new RectF(0 + strokeWidth / 2, 0 + strokeWidth / 2,
                width - strokeWidth / 2, height - strokeWidth / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.setColor(0x4C000000);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setColor(0xFFFFE50F);
        paint.setStyle(Paint.Style.STROKE);

        // percent is a fraction: 0.25 sweeps 90 degrees clockwise from the top, and 1 draws a full
        // ring.
        canvas.drawArc(bounds, -90, percent * 360,
                false, paint);

        // Children are drawn after the disc and arc, so they appear on top.
        super.dispatchDraw(canvas);
    }

    public void setPercent(float percent) {
        this.percent = percent;

        invalidate();
    }
}
