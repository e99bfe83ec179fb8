/*
 * Adds a message display callback and an empty-state callback to BaseView.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ChatView extends BaseView {
    void showMessage(String message);
    void showEmpty3();
}
