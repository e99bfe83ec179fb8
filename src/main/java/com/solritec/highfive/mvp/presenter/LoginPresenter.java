/*
 * Runs code-based registration and automatic login for a ReportView. register sends three codes
 * through model.login. On success it stores the login info, passes the new auth headers to a_2 and
 * then shows content. autoLogin sends model.logout and branches on the returned status. Status 1
 * binds the alias and saves the user info, 7001 shows empty, and any other status does nothing.
 * Both requests are passed to a_2.j().a with j.a(view).
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.entity.res.HttpResult;
import com.solritec.highfive.mvp.model.entity.res.LoginRegisterRes;
import com.solritec.highfive.mvp.model.entity.res.UserInfoRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.model.http.observer.TokenExpiryObserver;
import com.solritec.highfive.mvp.model.impl.PersonModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.jalletia.devring.a_2;
import com.jalletia.devring.g.j;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * 登录
 *
 */
public class LoginPresenter extends BasePresenter<ReportView, PersonModel> {

    public LoginPresenter(ReportView view, PersonModel model) {
        super(view, model);
    }

    /**
     * 注册
     */
    public void register(
            String schoolCode,
            String classOrDepartId,
            String invitationCode) {

        // The three values go to model.login unchanged and in this order. The observer here is
        // typed to LoginRegisterRes, while autoLogin receives a raw HttpResult.
        a_2.j().a(
                model.login(
                        schoolCode,
                        classOrDepartId,
                        invitationCode
                ),
                new HbErrorObserver<LoginRegisterRes>() {

                    @Override
                    public void onApiError(HbErrorRes error) {
                        // API errors and general errors both end in showReport with their message,
                        // so the view gets the same call for both kinds.
                        if (view != null) {
                            view.showReport(error.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showReport(throwable.message);
                        }
                    }

                    @Override
                    public void onSuccess(LoginRegisterRes response) {
                        // Order matters here. The login info is saved first, so getAuthHeaders reads
                        // after the new info is stored. The two a_2 calls run before the view is
                        // told. Saving happens even when no view is attached.
                        App.appComponent.getUserModel().saveLoginInfo(response);
                        a_2.i().a(App.appComponent.getUserModel().getAuthHeaders());
                        a_2.j().a();
                        if (view != null) {
                            view.showContent();
                        }
                    }

                }, j.a(view));
    }

    public void autoLogin() {
        // The result of model.logout is read as an HttpResult carrying a UserInfoRes.
        a_2.j().a(
                model.logout(),
                new TokenExpiryObserver() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult<UserInfoRes> hr) {
                        switch (hr.getStatus()) {
                            case 1:
                                // bindAlias and saveUserInfo sit inside the view check, so a
                                // status-1 result that arrives after the view is gone stores
                                // nothing.
                                if (view != null) {
                                    //更新用户信息
                                    App.appComponent.getUserModel().bindAlias();
                                    App.appComponent.getUserModel().saveUserInfo(hr.getBody());
                                    view.showLoading();
                                }
                                break;
                            // 7001 is the only other status with an effect; every other status
                            // falls to the default branch and is dropped without any view call.
                            case 7001:
                                if (view != null) {
                                    view.showEmpty();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        // Network-level failures go to showReport, the same method register uses
                        // for its errors.
                        if (view != null) {
                            view.showReport(throwable.message);
                        }
                    }

                }, j.a(view));
    }

}
