/*
 * Callbacks for error text and for the empty, content and loading states.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface PlayerView extends BaseView {
    void showError(String message);

    void showEmpty();

    void showContent();

    void showLoading();
}
