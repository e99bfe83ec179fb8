/*
 * Models a tappable region made of one or two rectangles. Each rectangle is given as percentages
 * of a parent's size, and init turns it into pixels; init must run before the other methods do
 * anything. Each rectangle keeps an untouched origin copy and a working copy. mapWithMatrix
 * transforms the working copies in place, and resetRect copies the origins back. A tap counts as
 * found only when onTouchDown and the following onTouchUp both land inside the same working
 * rectangle, and that result stays in the found flag until reset or init clears it.
 */
package com.solritec.highfive.mvp.model.entity;

import android.graphics.Matrix;
import android.graphics.RectF;

public class GameViewPart {

    /**
     * Identifier returned by getIndex; it takes part in no calculation here.
     */
    int index;
    /**
     * Boxed so that a null coordinate can mark the first rectangle as absent; init then skips it
     * and leaves its rectangles null.
     */
    Float xAxis;
    Float yAxis;
    Float width;
    Float height;

    Float xAxis2;
    Float yAxis2;
    Float width2;
    Float height2;

    RectF mRectOrigin;//初始矩形
    RectF mRectScale;//缩放后的矩形

    RectF mRectOrigin2;//初始矩形
    RectF mRectScale2;//缩放后的矩形

    int mParentWidth;
    int mParentHeight;

    boolean mIsTouchOnDown = false;
    boolean mIsTouchOnDown2 = false;

    boolean mIsFound = false;

    public GameViewPart(int index, Float xAxis, Float yAxis, Float width, Float height) {
        this.index = index;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.width = width;
        this.height = height;
    }

    public GameViewPart(int index, Float xAixs, Float yAxis, Float width, Float height, Float xAxis2, Float yAxis2, Float width2, Float height2) {
        this.index = index;
        this.xAxis = xAixs;
        this.yAxis = yAxis;
        this.width = width;
        this.height = height;
        this.xAxis2 = xAxis2;
        this.yAxis2 = yAxis2;
        this.width2 = width2;
        this.height2 = height2;
    }

    public void init(int parentWidth, int parentHeight) {
        this.mParentWidth = parentWidth;
        this.mParentHeight = parentHeight;

        if (xAxis != null && yAxis != null && width != null && height != null) {
            // Example: a 1000x500 parent with xAxis 10, yAxis 20, width 30 and height 40 gives
            // RectF(100, 100, 400, 300).
            mRectOrigin = new RectF(mParentWidth * (xAxis / 100), mParentHeight * (yAxis / 100),
                    mParentWidth * (xAxis / 100) + mParentWidth * (width / 100),
                    mParentHeight * (yAxis / 100) + mParentHeight * (height / 100));
            mRectScale = new RectF(mRectOrigin.left, mRectOrigin.top, mRectOrigin.right, mRectOrigin.bottom);
            mIsTouchOnDown = false;
        }

        if (xAxis2 != null && yAxis2 != null && width2 != null && height2 != null) {
            mRectOrigin2 = new RectF(mParentWidth * (xAxis2 / 100), mParentHeight * (yAxis2 / 100),
                    mParentWidth * (xAxis2 / 100) + mParentWidth * (width2 / 100),
                    mParentHeight * (yAxis2 / 100) + mParentHeight * (height2 / 100));
            mRectScale2 = new RectF(mRectOrigin2.left, mRectOrigin2.top, mRectOrigin2.right, mRectOrigin2.bottom);
            mIsTouchOnDown2 = false;
        }

        mIsFound = false;
    }

    public void reset() {
        mIsTouchOnDown = false;
        mIsTouchOnDown2 = false;
        mIsFound = false;
        resetRect();
    }

    public RectF getRectScale() {
        return mRectScale;
    }

    public RectF getRectScale2() {
        return mRectScale2;
    }

    public void resetRect() {
        if (mRectScale != null) {
            mRectScale.set(mRectOrigin.left, mRectOrigin.top, mRectOrigin.right, mRectOrigin.bottom);
        }
        if (mRectScale2 != null) {
            mRectScale2.set(mRectOrigin2.left, mRectOrigin2.top, mRectOrigin2.right, mRectOrigin2.bottom);
        }
    }

    /**
     * mapRect changes the working rectangle in place, so repeated calls compound; call resetRect
     * first to map from the original position.
     */
    public void mapWithMatrix(Matrix matrix) {
        if (mRectScale != null) {
            matrix.mapRect(mRectScale);
        }
        if (mRectScale2 != null) {
            matrix.mapRect(mRectScale2);
        }
    }

    public boolean isFound() {
        return mIsFound;
    }

    public void onTouchDown(float x, float y) {
        if (mRectScale != null) {
            mIsTouchOnDown = mRectScale.contains(x, y);
        }
        if (mRectScale2 != null) {
            mIsTouchOnDown2 = mRectScale2.contains(x, y);
        }
    }

    public boolean onTouchUp(float x, float y) {
        boolean isTouchedRect1 = false;
        boolean isTouchedRect2 = false;

        if (mRectScale != null) {
            isTouchedRect1 = mIsTouchOnDown && mRectScale.contains(x, y);
        }

        if (mRectScale2 != null) {
            isTouchedRect2 = mIsTouchOnDown2 && mRectScale2.contains(x, y);
        }

        // Each touch-up overwrites the flag, so a later tap outside both rectangles clears an
        // earlier success.
        mIsFound = isTouchedRect1 || isTouchedRect2;

        return mIsFound;
    }

    public int getIndex() {
        return index;
    }
}
