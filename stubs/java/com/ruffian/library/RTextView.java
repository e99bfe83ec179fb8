// Stand-in for RTextView's com.ruffian.library.RTextView (a TextView with styled backgrounds), written from
// its callers MagazineMenuActivity and its _ViewBinding, which use it as a plain TextView inflated from
// the layout.
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
