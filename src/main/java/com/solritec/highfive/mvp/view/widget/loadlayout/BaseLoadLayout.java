/*
 * Each state view is a full-size child of this frame, and a state change sets only that child
 * visible and every other child gone.
 */
package com.solritec.highfive.mvp.view.widget.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one of four states over the same place: 1 loading, 2 the content, 3 failed, 4 no data.
 * Entering the loading state calls the listener, which starts the request; the subclass makes the
 * loading, failed and no-data views, each once, when its state is first shown. The content added
 * with addContentView shows until a state is set.
 */
public abstract class BaseLoadLayout extends FrameLayout {

    /**
     * These are the values setLayoutState accepts; any other value is ignored.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_NO_DATA = 4;

    protected View loadingView;
    protected View failedView;
    protected View noDataView;
    protected View contentView;

    private LayoutListener listener;

    public BaseLoadLayout(Context context) {
        super(context);
    }

    public BaseLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLoadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addContentView(View view) {
        // The content view is kept so that STATE_CONTENT can find it; without one, showing content
        // hides every child.
        contentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadListener(LayoutListener listener) {
        this.listener = listener;
    }

    public void setLayoutState(int state) {
        switch (state) {
            case STATE_LOADING:
                if (loadingView == null) {
                    // createLoadingView must also store its view in loadingView, because the null
                    // check and showOnly read the field; an unstored view stays hidden and a new
                    // one is added on each call.
                    addStateView(createLoadingView());
                }
                showOnly(loadingView);
                // Called on every switch to loading, even when the layout is already loading, and
                // only after the loading view is shown.
                if (listener != null) {
                    listener.onLayoutChanged();
                }
                break;
            case STATE_CONTENT:
                showOnly(contentView);
                break;
            case STATE_FAILED:
                if (failedView == null) {
                    // Same rule as for loading: the view made here must also be stored in
                    // failedView.
                    addStateView(createFailedView());
                }
                showOnly(failedView);
                break;
            case STATE_NO_DATA:
                if (noDataView == null) {
                    // The view made here must likewise be stored in noDataView.
                    addStateView(createNoDataView());
                }
                showOnly(noDataView);
                break;
            default:
                break;
        }
    }

    private void addStateView(View view) {
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE rather than INVISIBLE, so hidden children are skipped in measuring and layout.
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract View createLoadingView();

    protected abstract View createFailedView();

    protected abstract View createNoDataView();
}
