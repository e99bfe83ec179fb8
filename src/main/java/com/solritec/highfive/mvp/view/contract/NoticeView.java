/*
 * Adds a message text callback and an empty-state callback to BaseView.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface NoticeView extends BaseView {
    void showMessage(String message);
    void showEmpty();
}
