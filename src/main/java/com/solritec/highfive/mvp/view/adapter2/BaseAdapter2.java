package com.solritec.highfive.mvp.view.adapter2;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: subclasses make the holders and bind each row, either typed (convert) or
 * untyped (convertItem). Rows past the end of the data (extra rows a subclass counts) bind a null
 * item.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> data;

    public BaseAdapter2() {
        this(null);
    }

    public BaseAdapter2(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Takes the list; refresh() redraws.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = position < data.size() ? data.get(position) : null;
        if (holder instanceof ViewHolder) {
            convert((ViewHolder) holder, item, position);
        }
        if (holder instanceof com.solritec.highfive.mvp.view.adapter.base.ViewHolder) {
            convertItem((com.solritec.highfive.mvp.view.adapter.base.ViewHolder) holder, item, position);
        }
    }

    protected void convert(ViewHolder holder, T item, int position) {
    }

    protected void convertItem(com.solritec.highfive.mvp.view.adapter.base.ViewHolder holder, Object item, int position) {
    }
}
