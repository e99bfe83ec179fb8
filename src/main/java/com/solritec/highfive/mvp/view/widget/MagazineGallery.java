/*
 * Shows a list of strings as a horizontally scrolling strip of MagazineView cards, sized so four
 * slots fit across the screen's long side, with one enlarged card treated as current. setData pads
 * the list with null placeholders at both ends, and populate builds one child per entry inside a
 * single LinearLayout. highlight moves the enlarged style from the old current view to the new one
 * and records its index. Horizontal finger travel shifts the current card one stride at a time. On
 * release, and when a card is clicked, the strip animates scrollX toward the current card and
 * tells the listener a position that leaves out the leading placeholders.
 */
package com.solritec.highfive.mvp.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solritec.highfive.mvp.view.widget.magazine.MagazineView;
import com.solritec.highfive.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MagazineGallery extends HorizontalScrollView
        implements View.OnClickListener {

    private Context context;

    private LinearLayout container;

    private List<View> items;

    /**
     * Number of card slots across the screen, fixed at 4 in initialize; it drives card sizing and
     * the placeholder count, which is 4 / 2 = 2 on each side.
     */
    private int visibleCount;

    private int screenWidth;
    private int itemMargin;
    private int itemWidth;
    private int itemHeight;
    /**
     * Distance from one small card's left edge to the next card's left edge (width plus right
     * margin); it is the unit for drag paging and for scroll positions.
     */
    private int itemStride;

    private View currentView;

    /**
     * Index into items, counting placeholders, of the enlarged card; positions given to the
     * listener are this value minus halfCount.
     */
    private int currentIndex;

    private int halfCount;

    private OnCurrentImageChangeListener listener;

    /**
     * Finger X at the previous event and the horizontal travel gathered since the last page shift;
     * both are reset on each ACTION_DOWN.
     */
    private float lastTouchX = 0;
    private float scrollDelta = 0;

    /**
     * dragging is set once a move has shifted at least one page, so the release step does not add
     * its half-stride shift on top; pageChangePending is set by shiftPage and cleared on release,
     * where it decides whether the listener is called.
     */
    boolean dragging;
    boolean pageChangePending;

    public interface OnCurrentImageChangeListener {
        void onCurrentChanged(int position, View current);
    }

    public MagazineGallery(Context context) {
        this(context, null);
    }

    public MagazineGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagazineGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        this.visibleCount = 4;

        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);

        addView(container);

        // Sizes come from the long side of the screen. For example, with a 2000 px long side the
        // margin is (int)(2000*0.03)=60, each card is 2000/4-60=440 wide and (int)(440*1.45)=638
        // tall, and the stride is 500.
        screenWidth = DeviceUtil.getScreenLongSide(context);
        itemMargin = (int) (screenWidth * 0.06 * 0.5);
        itemWidth = screenWidth / visibleCount - itemMargin;
        itemHeight = (int) (itemWidth * 1.45);

        halfCount = visibleCount / 2;
        itemStride = itemWidth + itemMargin;
    }

    /**
     * Null or empty input is ignored and the current children stay as they are; otherwise the
     * input is copied, so padding does not touch the caller's list.
     */
    public void setData(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        List<String> realList = new ArrayList<>();

        realList.addAll(list);

        int half = visibleCount / 2;

        // Pad both ends with placeholders so the first and last items can be centered
        for (int i = 0; i < half; i++) {
            // Each pass inserts one null at the front and appends one at the end, so [a, b]
            // becomes [null, null, a, b, null, null].
            realList.add(0, null);
            realList.add(null);
        }

        populate(realList);
    }

    /**
     * Rebuilds every child. Real entries and placeholders get the same size and right margin, so
     * each child's left edge is a multiple of itemStride. Each tag holds the list index, which
     * later becomes currentIndex.
     */
    private void populate(List<String> list) {
        container.removeAllViews();
        // Cleared so the first highlight below has no previous view to shrink.
        currentView = null;
        items = new ArrayList<>();

        for (int i = 0, n = list.size(); i < n; i++) {
            String s = list.get(i);

            if (s != null) {
                MagazineView item = new MagazineView(context);

                LinearLayout.LayoutParams params
                        = new LinearLayout.LayoutParams(itemWidth, itemHeight);

                params.setMargins(0, 0, itemMargin, 0);

                item.setTag(i);

                item.setLayoutParams(params);
                item.setOnClickListener(this);

                // After padding, the first real entry sits at index halfCount, so it starts as the
                // enlarged card.
                if (i == visibleCount / 2) {
                    highlight(item);
                }

                items.add(item);

                container.addView(item);
            } else {
                View holder = new View(context);

                LinearLayout.LayoutParams params
                        = new LinearLayout.LayoutParams(itemWidth, itemHeight);

                params.setMargins(0, 0, itemMargin, 0);

                holder.setTag(i);
                holder.setLayoutParams(params);

                items.add(holder);

                container.addView(holder);
            }
        }
    }

    /**
     * Adds an extra left margin and doubles the right margin to set the current card apart, then
     * stores its tag as currentIndex. The cast means only MagazineView children may reach here;
     * populate, shiftPage and setCurrentPageInner keep indices inside the real entries.
     */
    private void setBigStyle(View view) {
        if (view != null) {
            ((MagazineView) view).playShowAnimation();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

            params.setMargins(itemMargin, 0, itemMargin * 2, 0);

            view.setLayoutParams(params);

            currentIndex = (int) view.getTag();
            currentView = view;
        }
    }

    private void setSmallStyle(View view) {
        if (view != null) {
            ((MagazineView) view).playHideAnimation();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

            params.setMargins(0, 0, itemMargin, 0);

            view.setLayoutParams(params);
        }
    }

    /**
     * Maps an item index to a target scrollX. Indices in the leading padding map to 0, and indices
     * in the trailing padding map to the last real slot. For example, with halfCount 2, stride
     * 500, width 440 and margin 60, index 3 gives (3-2)*500+220+60=780.
     */
    private int scrollXForIndex(int index) {
        if (index < halfCount) {
            return 0;
        } else if (index >= items.size() - halfCount) {
            return (items.size() - halfCount - 1) * itemStride;
        } else {
            return (index - halfCount) * itemStride + itemWidth / 2 + itemMargin;
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof MagazineView) {
            setCurrentPageInner((int) view.getTag());
        }
    }

    /**
     * Only ACTION_DOWN is read here, so drag state resets at the start of every gesture even if
     * the scroll view then intercepts; the intercept decision itself is left to
     * HorizontalScrollView.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;

                lastTouchX = ev.getX();
                scrollDelta = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            // Each full stride of finger travel moves the current card by one, and the remainder
            // is kept so slow drags still add up. For example, a delta of -1100 with stride 500
            // gives times -2 and leaves -100, and shiftPage moves currentIndex forward by 2.
            case MotionEvent.ACTION_MOVE:
                scrollDelta += ev.getX() - lastTouchX;
                lastTouchX = ev.getX();

                if (Math.abs(scrollDelta) >= itemStride) {
                    int times = (int) (scrollDelta / itemStride);

                    scrollDelta -= itemStride * times;

                    shiftPage(times);

                    dragging = true;
                }
                break;
            // A release with no completed drag step still pages if travel reached half a stride;
            // here the count is in half strides.
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.abs(scrollDelta) >= itemStride / 2) {
                    int times = (int) (scrollDelta / (itemStride / 2));

                    scrollDelta -= itemStride * times;

                    shiftPage(times);
                }

                // The listener is told only when a drag changed the current card; in both branches
                // the strip eases to the current card from wherever it was left.
                if (pageChangePending) {
                    pageChangePending = false;
                    scrollToCurrent();

                    if (listener != null) {
                        listener.onCurrentChanged(currentIndex - halfCount, currentView);
                    }
                } else {
                    scrollToCurrent();
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Velocity is divided by 300, so a fling moves the strip only a short distance on its own.
     */
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX / 300);
    }

    /**
     * Order matters: the old current view is shrunk before setBigStyle replaces currentView.
     */
    private void highlight(View view) {
        setSmallStyle(currentView);
        setBigStyle(view);
    }

    /**
     * A positive times value moves toward lower indices, because dragging the finger right gives a
     * positive delta. A shift that would land in the padding does nothing at all, even if a
     * smaller shift would fit.
     */
    private void shiftPage(int times) {
        int i = currentIndex - times;

        if (!(i < halfCount || i >= items.size() - halfCount)) {
            if (i != currentIndex) {
                pageChangePending = true;
                highlight(items.get(i));
            }
        }
    }

    /**
     * Takes an index that counts placeholders and clamps it to the real entries. It then
     * highlights, animates and notifies right away, unlike the drag path, which waits for release.
     */
    private void setCurrentPageInner(int index) {
        if (index < halfCount) {
            index = halfCount;
        } else if (index >= items.size() - halfCount) {
            index = items.size() - halfCount - 1;
        }

        highlight(items.get(index));

        int cx = scrollXForIndex(index);

        animateScrollTo(cx);

        if (listener != null) {
            listener.onCurrentChanged(currentIndex - halfCount, currentView);
        }
    }

    /**
     * Position 0 is the first real entry; halfCount is added to skip the leading placeholders.
     */
    public void setCurrentPage(int index) {
        setCurrentPageInner(halfCount + index);
    }

    private void scrollToCurrent() {
        animateScrollTo(scrollXForIndex(currentIndex));
    }

    /**
     * Animates the scrollX property over 500 ms; a new call starts another animator without
     * stopping one already running.
     */
    private void animateScrollTo(int cx) {
        ObjectAnimator.ofInt(this, "scrollX", cx)
                .setDuration(500)
                .start();
    }

    public void setCurrentImageChangeListener(
            OnCurrentImageChangeListener listener) {
        this.listener = listener;
    }

}
