/*
 * Loads learning statistics: loadStatistic hands model.getStatistic(), an HttpResultObserver and
 * com.jalletia.devring.g.j.a(view) to a_2.j().a. The observer routes the outcome to the view as
 * showStatistic or showError.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.StatisticRes;
import com.solritec.highfive.mvp.model.http.observer.HttpResultObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.StatisticView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * description: 学习统计数据交互处理层
 */

public class StatisticPresenter extends BasePresenter<StatisticView, StatisticModel> {


    public StatisticPresenter(StatisticView view, StatisticModel model) {
        super(view, model);
    }

    /**
     * 获取学习统计
     */
    public void loadStatistic() {
        com.jalletia.devring.a_2.j().a(model.getStatistic(),
                new HttpResultObserver() {
                    @Override
                    public void onResult(Object o) {
                        // onResult receives an Object, so it is cast to HttpResult; the
                        // StatisticRes body type is not checked. A value of another class throws
                        // ClassCastException here.
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult<StatisticRes> result) {
                        if (view != null) {
                            // Status 1 is the success value here; any other status shows getDesc()
                            // as an error. Nothing is shown once detachView has nulled view.
                            if (result.getStatus() == 1) {
                                view.showStatistic(result.getBody());
                            } else {
                                view.showError(result.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }
                }, com.jalletia.devring.g.j.a(view));
    }
}
