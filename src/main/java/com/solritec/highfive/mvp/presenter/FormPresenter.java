/*
 * Sends one account-activation request and reports its outcome to an ErrorView. The model's
 * Observable, an HbErrorObserver and j.a(view) are handed together to a_2.j().a. The observer
 * sends API errors and general errors to showError2 and success to showEmpty2, which
 * ActiveActivity uses to go on to logging in.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.imodel.ActiveModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ErrorView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 激活账号: sets the password of an account that has none yet, with an SMS code.
 */
public class FormPresenter extends BasePresenter<ErrorView, ActiveModel> {

    public FormPresenter(ErrorView view, ActiveModel model) {
        super(view, model);
    }

    /**
     * 激活
     *
     * @param mobile      手机号
     * @param password    新密码
     * @param captcha     验证码
     * @param countryCode 手机号国家代码
     */
    public void activate(String mobile, String password, String captcha, String countryCode) {
        // Each callback checks the view for null first, so a response that arrives after the
        // screen is gone touches nothing.
        a_2.j().a(
                model.activateAccount(mobile, password, captcha, countryCode),
                new HbErrorObserver<okhttp3.ResponseBody>() {
                    @Override
                    public void onApiError(HbErrorRes error) {
                        // API errors and general failures both end at showError2, so the screen
                        // sees only a message and cannot tell the two apart.
                        if (view != null) {
                            view.showError2(error.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showError2(throwable.message);
                        }
                    }

                    // The response body is ignored; a success only tells the view to move on
                    // through showEmpty2.
                    @Override
                    public void onSuccess(okhttp3.ResponseBody responseBody) {
                        if (view != null) {
                            view.showEmpty2();
                        }
                    }
                }, j.a(view));
    }
}
