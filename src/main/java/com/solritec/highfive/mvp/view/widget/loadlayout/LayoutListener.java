/*
 * Declares one no-argument callback, onLayoutChanged, for layout-change notifications.
 */
package com.solritec.highfive.mvp.view.widget.loadlayout;

public interface LayoutListener {

    void onLayoutChanged();
}
