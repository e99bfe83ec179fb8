package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Shows one page of a BaseAdapter at a time, like the pages of a book. A horizontal swipe turns
 * to the next page (right to left) or back (left to right); nextPage() turns forward from code.
 * Every turn reports the new position to the OnChangePageListener.
 */
public class FlipViewPager extends FrameLayout {

    private BaseAdapter adapter;
    private int currentPage;
    private OnChangePageListener onChangePageListener;
    private float downX;
    private float downY;

    public FlipViewPager(Context context) {
        super(context);
    }

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows startPage of the adapter's pages; no page change is reported for it.
     */
    public void setAdapter(BaseAdapter adapter, int startPage) {
        this.adapter = adapter;
        showPage(startPage);
    }

    public void setOnChangePageListener(OnChangePageListener listener) {
        this.onChangePageListener = listener;
    }

    /**
     * Turns to the following page; on the last page nothing happens.
     */
    public void nextPage() {
        turnTo(currentPage + 1);
    }

    public void previousPage() {
        turnTo(currentPage - 1);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void turnTo(int page) {
        if (adapter == null || page < 0 || page >= adapter.getCount() || page == currentPage) {
            return;
        }
        showPage(page);
        if (onChangePageListener != null) {
            onChangePageListener.onChangePage(page);
        }
    }

    private void showPage(int page) {
        currentPage = page;
        removeAllViews();
        if (adapter != null && page >= 0 && page < adapter.getCount()) {
            View view = adapter.getView(page, null, this);
            addView(view);
        }
    }

    /**
     * Taps go on to the page's own views; a horizontal move longer than a fifth of the width is
     * taken over as a page turn.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return isSwipe(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (isSwipe(ev)) {
                    if (ev.getX() < downX) {
                        nextPage();
                    } else {
                        previousPage();
                    }
                }
                return true;
        }
        return true;
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > getWidth() / 5f && dx > Math.abs(ev.getY() - downY);
    }

    public interface OnChangePageListener {
        void onChangePage(int position);
    }
}
