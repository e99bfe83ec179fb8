/*
 * Adds an error text callback and an empty-state callback to BaseView.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ProfileView extends BaseView {
    void showError(String message);

    void showEmpty();
}
