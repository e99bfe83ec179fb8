/*
 * Loads the ranking and a ranking detail for a RankView. loadRank sends model.getRankAndScore and
 * shows the RankRes body on status 1, or shows an error otherwise. loadRankDetail sends
 * model.fetchRankPage(id) and only reports showEmpty on status 1, or shows a warning otherwise.
 * Both requests are passed to a_2.j().a with a TokenExpiryObserver and j.a(view), and each guards
 * its view calls against a detached view.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.RankRes;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.RankModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.RankView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 排行榜
 *
 */
public class RankPresenter extends BasePresenter<RankView, RankModel> {

    public RankPresenter(RankView view, RankModel model) {
        super(view, model);
    }

    /**
     * 加载排行榜内容
     */
    public void loadRank() {
        a_2.j().a(
                model.getRankAndScore(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<RankRes> hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                // Status 1 passes the RankRes body on as is; any other status and
                                // any network failure go to showError.
                                view.showRank(hr.getBody());
                            } else {
                                view.showError(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError(throwable.message);
                        }
                    }

                }, j.a(view));
    }

    /**
     * The detail body is never read. Status 1 alone leads to showEmpty, and both a non-1 status
     * and a network error use showWarning, unlike loadRank, which uses showError.
     */
    public void loadRankDetail(int id) {
        a_2.j().a(
                model.fetchRankPage(id),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult hr) {
                        if (view != null) {
                            if (hr.getStatus() == 1) {
                                view.showEmpty();
                            } else {
                                view.showWarning(hr.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showWarning(throwable.message);
                        }
                    }

                }, j.a(view));
    }

}
