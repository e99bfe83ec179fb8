/*
 * Fetches today's study data and passes it to a TodayStudyView. The Observable comes from
 * model.getAppVersion() and is subscribed through a_2.j().a with a raw TokenExpiryObserver. The
 * result is cast to HttpResult; the body is shown on status 1 and the desc otherwise. A general
 * failure's message also goes to showError, so the view has a single error path.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * description: 今日学习数据交互处理层
 */
public class TodayStudyPresenter extends BasePresenter<TodayStudyView, TodayStudyModel> {

    public TodayStudyPresenter(TodayStudyView view, TodayStudyModel model) {
        super(view, model);
    }

    /**
     * 获取今日学习
     */
    public void loadTodayStudy() {
        com.jalletia.devring.a_2.j().a(model.getAppVersion(),
                new TokenExpiryObserver() {
                    @Override
                    public void onResult(Object o) {
                        handleResult((HttpResult) o);
                    }

                    // The TodayStudyRes type argument is unchecked at the cast, so a body of
                    // another type would only fail at the showTodayStudy call.
                    public void handleResult(HttpResult<TodayStudyRes> result) {
                        if (view != null) {
                            if (result.getStatus() == 1) {
                                view.showTodayStudy(result.getBody());
                            } else {
                                view.showError(result.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        // As in the result path, the view is checked for null so that a response
                        // arriving after the screen is gone is dropped.
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }
                }, com.jalletia.devring.g.j.a(view));
    }
}
