/*
 * Callbacks for error text and an empty state only.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface HelpView extends BaseView {

    void showError(String message);

    void showEmpty();
}
