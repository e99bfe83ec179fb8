/*
 * Receives a RankRes to display, error or warning text, or an empty state.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface RankView extends BaseView {
    void showRank(RankRes rankRes);

    void showError(String message);

    void showWarning(String message);

    void showEmpty();
}
