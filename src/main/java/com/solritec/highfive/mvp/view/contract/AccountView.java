/*
 * Callbacks a presenter uses to pass error and warning text to the view.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface AccountView extends BaseView {

    void showError(String message);

    void showWarning(String message);

}
