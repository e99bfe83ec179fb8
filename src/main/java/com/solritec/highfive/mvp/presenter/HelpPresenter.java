/*
 * Loads one help entry by id and shows it in a HelpDetailView. The model's getCategoryMagazines
 * request, a TokenExpiryObserver and j.a(view) are passed to a_2.j().a. A success result arrives
 * as a raw Object, is cast to HttpResult and goes to handleResult. Status 1 shows the body with
 * showHelp, and any other status shows the desc text as an error. Network-level failures show
 * their message the same way.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.HelpModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.HelpDetailView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 帮助内容
 *
 */
public class HelpPresenter extends BasePresenter<HelpDetailView, HelpModel> {

    public HelpPresenter(HelpDetailView view, HelpModel model) {
        super(view, model);
    }

    /**
     * 加载帮助内容
     */
    public void loadHelp(int id) {
        a_2.j().a(
                model.getCategoryMagazines(id),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        // The cast is unchecked, so a body that is not a HelpRes only fails with a
                        // ClassCastException where handleResult passes it to showHelp.
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<HelpRes> hr) {
                        if (view != null) {
                            // Status 1 is the only success value; every other status, 0 included,
                            // goes to showError with getDesc.
                            if (hr.getStatus() == 1) {
                                view.showHelp(hr.getBody());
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

}
