/*
 * Receives a report URL to show, plus switches for the content, loading and empty states.
 */
package com.solritec.highfive.mvp.view.contract;

import com.solritec.highfive.mvp.view.contract.base.BaseView;

public interface ReportView extends BaseView {
    void showReport(String url);

    void showContent();

    void showLoading();

    void showEmpty();
}
