/*
 * Receives a TodayStudyRes to display, or error text in its place.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface TodayStudyView extends BaseView {

    void showTodayStudy(TodayStudyRes todayStudy);

    void showError(String message);
}
