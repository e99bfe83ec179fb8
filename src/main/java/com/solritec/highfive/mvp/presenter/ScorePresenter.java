/*
 * Loads the score: loadScore hands model.getScore(), an HttpResultObserver and
 * com.jalletia.devring.g.j.a(view) to a_2.j().a. The observer routes the outcome to the view as
 * showScore or showError.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.ScoreModel;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.ScoreRes;
import com.solritec.highfive.mvp.model.http.observer.HttpResultObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ResultView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * description: 得分记录数据交互处理层
 */

public class ScorePresenter extends BasePresenter<ResultView, ScoreModel> {

    public ScorePresenter(ResultView view, ScoreModel model) {
        super(view, model);
    }

    /**
     * 加载得分
     */
    public void loadScore() {
        com.jalletia.devring.a_2.j().a(model.getScore(),
                new HttpResultObserver() {
                    @Override
                    public void onResult(Object o) {
                        // onResult receives an Object, so it is cast to HttpResult; the ScoreRes
                        // body type is not checked. A value of another class throws
                        // ClassCastException here.
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult<ScoreRes> result) {
                        if (view != null) {
                            // Status 1 is the success value here; any other status shows getDesc()
                            // as an error. Nothing is shown once detachView has nulled view.
                            if (result.getStatus() == 1) {
                                view.showScore(result.getBody());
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
