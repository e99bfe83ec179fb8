/*
 * Callbacks for error text, general message text, and the empty or content state.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface LessonView extends BaseView {

    void showError(String message);

    void showMessage(String message);

    void showEmpty();

    void showContent();
}
