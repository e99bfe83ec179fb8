/*
 * Lists the data rows followed by one footer row at position data.size(), so the count is always
 * one more than the data. Content rows are made by the subclass's buildViewHolder and bound by
 * convertItem2. The footer is a centred TextView made here, and it is redrawn alone when the load
 * state changes.
 */
package com.solritec.highfive.mvp.view.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritec.highfive.mvp.view.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with a last row telling the load-more state: 1 loading, 2 idle (more can be loaded),
 * 3 no more.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it differs from the type 0 that content rows get from the default
     * getItemViewType.
     */
    private static final int TYPE_FOOTER = -1;

    protected List<T> data;
    private int loadState = 2;

    public LoadMoreAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract ViewHolder buildViewHolder(ViewGroup parent, int viewType);

    protected abstract void convertItem2(ViewHolder holder, Object item, int position);

    public List<T> getData() {
        return data;
    }

    public void replaceData(List<T> list) {
        // list must not be null; the held list is cleared and refilled rather than replaced.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer sits at position data.size(), so only that row is rebound; with 10 items it
        // is position 10.
        notifyItemChanged(data.size());
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are content and 3 is the footer.
        return position == data.size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            return new ViewHolder(footer);
        }
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            if (loadState == 1) {
                footer.setText("正在加载...");
                footer.setVisibility(View.VISIBLE);
            } else if (loadState == 3) {
                footer.setText("没有更多了");
                footer.setVisibility(View.VISIBLE);
            } else {
                // Idle state 2 and any unknown value hide the footer completely.
                footer.setVisibility(View.GONE);
            }
            return;
        }
        convertItem2((ViewHolder) holder, data.get(position), position);
    }
}
