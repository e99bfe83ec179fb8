/*
 * Text view that renders all text in one bundled asset font, whatever typeface callers request;
 * only the requested style is kept.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Typeface loadFont(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The tf argument is ignored: each call builds a new Typeface from the asset path and
        // passes the caller's style through, so bold or italic requests still reach the
        // superclass.
        super.setTypeface(loadFont(getContext(), "fonts/GothamRoundedMedium.ttf"), style);
    }
}
