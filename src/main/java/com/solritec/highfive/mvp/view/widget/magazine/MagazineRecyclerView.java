package com.solritec.highfive.mvp.view.widget.magazine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;

/**
 * The home carousel of issues (MagazineAdapter's rows: pagePadding placeholders at both ends). One
 * issue is the current one: it stands in the slot after the leading placeholders, enlarged, and the
 * listener hears of it. A click on an issue (MagazineAdapter) or the end of a scroll makes another
 * one current.
 */
public class MagazineRecyclerView extends RecyclerView {

    public interface CurrentItemListener {
        /**
         * An issue was made the current one (also when it already was).
         */
        void onItemSelected(int position, View itemView);

        /**
         * The current issue is another one now.
         */
        void onItemChanged(int position, View itemView);
    }

    private CurrentItemListener currentItemListener;
    private int currentPage = NO_POSITION;
    private int pendingPage = NO_POSITION;
    private MagazineView currentView;

    public MagazineRecyclerView(Context context) {
        this(context, null);
    }

    public MagazineRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagazineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // After a drag or fling the issue nearest the current slot becomes the current one.
                if (newState == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                    int first = manager.findFirstVisibleItemPosition();
                    View firstView = manager.findViewByPosition(first);
                    if (firstView != null && firstView.getRight() < firstView.getWidth() / 2) {
                        first++;
                    }
                    if (first != NO_POSITION) {
                        setCurrentPage(first);
                    }
                }
            }
        });
    }

    public void setCurrentItemListener(CurrentItemListener currentItemListener) {
        this.currentItemListener = currentItemListener;
    }

    /**
     * Makes the issue at this data position (clamped to the issues) the current one, once the rows
     * are laid out.
     */
    public void setCurrentPage(int page) {
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount() - pagePadding() * 2;
        if (count <= 0) {
            return;
        }
        if (page < 0) {
            page = 0;
        } else if (page >= count) {
            page = count - 1;
        }
        pendingPage = page;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            // The row at `page` is the first shown, so the issue stands after the leading placeholders.
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(page, 0);
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingPage != NO_POSITION) {
            final int page = pendingPage;
            pendingPage = NO_POSITION;
            // Selected after this pass, as the selection resizes the row.
            post(new Runnable() {
                @Override
                public void run() {
                    select(page);
                }
            });
        }
    }

    private int pagePadding() {
        return App.appComponent.getMagazineStyle().getTop();
    }

    private void select(int page) {
        ViewHolder holder = findViewHolderForAdapterPosition(page + pagePadding());
        if (holder == null) {
            return;
        }
        // The rows wrap the MagazineView in a LinearLayout (it sizes itself with LinearLayout
        // params), so the MagazineView itself is animated and handed on.
        MagazineView magazineView = holder.itemView.findViewById(R.id.mv);
        boolean changed = page != currentPage || magazineView != currentView;
        if (changed) {
            if (currentView != null) {
                currentView.playHideAnimation();
            }
            magazineView.playShowAnimation();
            currentView = magazineView;
            currentPage = page;
        }
        if (currentItemListener != null) {
            currentItemListener.onItemSelected(page, magazineView);
            if (changed) {
                currentItemListener.onItemChanged(page, magazineView);
            }
        }
    }
}
