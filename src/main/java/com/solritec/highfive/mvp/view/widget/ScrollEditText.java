/*
 * An edit text that keeps touch scrolling inside itself while its content scrolls, then hands the
 * gesture to the parent once the content reaches its top or bottom. onMeasure computes how far the
 * text can scroll, and onScrollChanged flags an edge and lets the parent intercept again.
 * dispatchTouchEvent turns the rest of that gesture into ACTION_CANCEL for this view, and the flag
 * clears on the next ACTION_DOWN.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEditText extends AppCompatEditText {

    private int scrollLimit;

    private boolean atScrollEdge = false;

    public ScrollEditText(Context context) {
        super(context);

        initialize();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text layout height plus padding minus the visible height is the largest vertical scroll;
        // for example, 800 px of text, 40 px of padding and a 300 px view give 540.
        scrollLimit = getLayout().getHeight()
                + getTotalPaddingTop()
                + getTotalPaddingBottom()
                - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }

        // After an edge is reached, the remaining events of the gesture arrive here as cancels, so
        // this view stops scrolling while the parent takes over.
        if (atScrollEdge) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean superValue = super.onTouchEvent(event);

        // Until an edge is reached, each touch asks the parent not to intercept.
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return superValue;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // At the top or bottom, hand touch handling back to the parent
        if ((vert == scrollLimit) || (vert == 0)) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

}
