/*
 * A text view that shrinks its font until the current text fits on one line within its width.
 * After each draw, fitTextToWidth starts from the size read at construction and subtracts padding,
 * compound drawable padding and side drawable widths. It then lowers the size one pixel at a time,
 * measuring with a copied Paint, and applies the result with setTextSize in pixels.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class SingleLineZoomTextView extends AppCompatTextView {

    private Paint measurePaint;

    /**
     * Size from the XML or style at construction; every fit starts from it, so text that becomes
     * shorter grows back.
     */
    private float originalTextSize;

    private float fitTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        originalTextSize = getTextSize();
    }

    private void fitTextToWidth(String text, int width) {
        if (width > 0) {
            this.fitTextSize = originalTextSize;

            measurePaint = new Paint();

            // Measuring with a copy keeps the trial sizes off the displayed text until the final
            // size is set.
            measurePaint.set(getPaint());

            Drawable[] drawables = getCompoundDrawables();

            int dw = 0;

            // Bound widths of the left and right compound drawables are summed; compound drawable
            // padding is subtracted once below.
            for (int i = 0; i < drawables.length; i++) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so even
                // indices are the left and right drawables.
                if (drawables[i] != null && i % 2 == 0) {
                    dw += drawables[i].getBounds().width();
                }
            }

            // For example, a 300 px view with 10 px padding on each side, 8 px drawable padding
            // and a 24 px left drawable leaves 300-20-8-24=248 px for text.
            width = width - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - dw;

            float textWidth = measureTextWidth(fitTextSize, text);

            // Shrink the text one pixel at a time until it fits on one line
            while (textWidth > width && fitTextSize > 1) {
                // The loop stops at 1 px even if the text still does not fit.
                measurePaint.setTextSize(--this.fitTextSize);

                textWidth = measureTextWidth(fitTextSize, text);
            }

            setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize);
        }
    }

    private float measureTextWidth(float textSize, String text) {
        measurePaint.setTextSize(textSize);

        return measurePaint.measureText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fit runs after drawing, with the current text and width, so a change shows on a
        // later draw.
        fitTextToWidth(getText().toString(), getWidth());
    }

}
