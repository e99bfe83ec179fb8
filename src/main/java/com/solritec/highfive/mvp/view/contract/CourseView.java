/*
 * Callbacks for error and warning text, plus switching between content, empty and loading states.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface CourseView extends BaseView {

    void showError(String message);

    void showWarning(String message);

    void showContent();

    void showEmpty();

    void showLoading();

}
