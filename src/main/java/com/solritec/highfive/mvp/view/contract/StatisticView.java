/*
 * Receives a StatisticRes to display, or error text in its place.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.StatisticRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface StatisticView extends BaseView {

    void showStatistic(StatisticRes statisticRes);

    void showError(String message);
}
