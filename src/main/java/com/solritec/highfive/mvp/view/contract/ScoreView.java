/*
 * Callbacks for error and warning text, a refresh indicator toggle, and showing content.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ScoreView extends BaseView {

    void showError(String message);

    void setRefreshing(boolean visible);

    void showWarning(String message);

    void showContent();
}
