/*
 * Receives a ScoreRes to display, or error text in its place, on top of BaseView.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.ScoreRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ResultView extends BaseView {
    void showScore(ScoreRes scoreRes);

    void showError(String message);
}
