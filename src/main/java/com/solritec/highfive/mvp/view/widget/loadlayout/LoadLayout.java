/*
 * Supplies the loading, failed and no-data views that BaseLoadLayout asks for, inflating each from
 * a layout resource id that callers can replace. Each create method stores its view in the
 * matching inherited field and returns it. In the failed view, the retry button sends the layout
 * back to STATE_LOADING, and so does a tap anywhere on the no-data view.
 */
package com.solritec.highfive.mvp.view.widget.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solritec.highfive.R;

public class LoadLayout extends BaseLoadLayout {

    private int loadingViewId = R.layout.layout_load_loading_view;
    private int failedViewId = R.layout.layout_load_failed_view;
    private int noDataViewId = R.layout.layout_load_no_data_view;

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflating with a null root means the root element's layout parameters in the XML are not
     * applied.
     */
    @Override
    protected View createLoadingView() {
        loadingView = LayoutInflater.from(getContext()).inflate(loadingViewId, null);
        return loadingView;
    }

    @Override
    protected View createFailedView() {
        failedView = LayoutInflater.from(getContext()).inflate(failedViewId, null);
        // The failed layout must contain a view with id btn_retry, or findViewById returns null
        // here.
        failedView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutState(STATE_LOADING);
            }
        });
        return failedView;
    }

    @Override
    protected View createNoDataView() {
        noDataView = LayoutInflater.from(getContext()).inflate(noDataViewId, null);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutState(STATE_LOADING);
            }
        });
        return noDataView;
    }

    /**
     * The id is read only when a view is inflated, so a new id affects only views created after
     * this call.
     */
    public void setLoadingViewId(int loadingViewId) {
        this.loadingViewId = loadingViewId;
    }

    public void setFailedViewId(int failedViewId) {
        this.failedViewId = failedViewId;
    }

    public void setNoDataViewId(int noDataViewId) {
        this.noDataViewId = noDataViewId;
    }

    /**
     * Each getter returns null until the matching create method has run.
     */
    public View getLoadingView() {
        return loadingView;
    }

    public View getFailedView() {
        return failedView;
    }

    public View getNoDataView() {
        return noDataView;
    }
}
