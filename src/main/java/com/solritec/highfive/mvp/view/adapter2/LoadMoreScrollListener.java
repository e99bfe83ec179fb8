/*
 * Fires onLoadMore on every downward scroll event while the last row is visible, so the caller
 * must ignore repeat calls while a load runs.
 */
package com.solritec.highfive.mvp.view.adapter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled down to its last row.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With 11 rows, last visible position 10 reaches count - 1 and triggers; other layout
        // managers never trigger.
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
