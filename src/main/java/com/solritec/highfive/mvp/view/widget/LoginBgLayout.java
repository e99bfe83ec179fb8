/*
 * Draws the login background behind the child views. The band geometry comes from dimension
 * resources and is fixed once the size is known. The dot count is derived from the screen's long
 * side. The highlight bitmap is recycled on detach and decoded again on attach. showHighlight
 * changes the bottom band's colour and stays in effect for the life of the view.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DeviceUtil;
import com.solritec.highfive.util.DimenUtils;

/**
 * Login background: a top band with a row of dots along its lower edge,
 * a middle and a bottom band, and a highlight bitmap in the top-left corner.
 */
public class LoginBgLayout extends RelativeLayout{

    Context context;

    Paint paint;
    Rect topRect, middleRect, bottomRect, bitmapRect;
    Bitmap highlightBitmap;

    /**
     * Holds the screen's long side rather than the view width, so the dot row spans the view in
     * either orientation.
     */
    int screenWidth;
    int viewWidth, viewHeight;

    int pointRadius, pointMargin;
    int topHeight, bottomHeight;
    int bitmapWidth, bitmapHeight;
    int pointCount;
    boolean highlighted;

    public LoginBgLayout(Context context) {
        this(context, null);
    }

    public LoginBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginBgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        highlightBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_highlights);
        screenWidth = DeviceUtil.getScreenLongSide(context);
        pointRadius = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_point_radius);
        pointMargin = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_point_margin);
        topHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_bg_top_height);
        bottomHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_bg_bottom_height);
        bitmapWidth = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_bitmap_width);
        bitmapHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.loginbglayout_bitmap_height);
        // Example: long side 1920, radius 5 and margin 10 give a pitch of 20 and a pointCount of
        // 96.
        pointCount = screenWidth / (2 * pointRadius + pointMargin);
        paint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        topRect = new Rect(0, 0, w, topHeight);
        middleRect = new Rect(0, topHeight, w, h - bottomHeight);
        bottomRect = new Rect(0, h - bottomHeight, w, h);
        // The bitmap keeps a fixed size in the top-left corner, independent of the view size.
        bitmapRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.setColor(0xff67afd8);
        canvas.drawRect(topRect, paint);
        if (highlighted) {
            paint.setColor(0xffa4dbfa);
            canvas.drawRect(bottomRect, paint);
        } else {
            // Without the highlight, the paint still holds the top colour set above, so the bottom
            // band matches the top band.
            canvas.drawRect(bottomRect, paint);
        }
        paint.setColor(0xffa4dbfa);
        canvas.drawRect(middleRect, paint);

        int total = 2 * pointRadius + pointMargin;
        paint.setColor(0xffffffff);
        for (int i = 0; i <= pointCount; i++) {
            // Dots are centred on the top band's lower edge, so half of each dot overlaps the
            // middle band. With pitch 20 and radius 5, the centres fall at x = 15, 35, … and the
            // loop draws pointCount + 1 dots, with any that run past the edge clipped.
            canvas.drawCircle((i + 1) * total - pointRadius, topHeight, pointRadius, paint);
        }
        canvas.drawBitmap(highlightBitmap, null, bitmapRect, null);

        // Called last so the children draw over the background.
        super.dispatchDraw(canvas);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (highlightBitmap == null || highlightBitmap.isRecycled()) {
            // Re-decodes the bitmap after an earlier detach recycled it, since drawing a recycled
            // bitmap throws.
            highlightBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_highlights);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (highlightBitmap != null) {
            highlightBitmap.recycle();
        }
    }

    public void showHighlight() {
        highlighted = true;
        // postInvalidate allows this to be called from a non-UI thread.
        postInvalidate();
    }
}
