/*
 * Runs phone registration. register hands the Observable from model.register, an HbErrorObserver
 * and com.jalletia.devring.g.j.a(this.view) to a_2.j().a. On success the observer saves the login
 * data, rebuilds the shared request headers and calls the view. API errors and general HTTP errors
 * both end in view.showMessage.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.LoginRegisterModel;
import com.solritec.highfive.mvp.model.entity.res.HbErrorRes;
import com.solritec.highfive.mvp.model.entity.res.LoginRegisterRes;
import com.solritec.highfive.mvp.model.http.observer.HbErrorObserver;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.StudyView;
import com.jalletia.devring.http.support.throwable.HttpThrowable;

/**
 * description: 登陆注册数据交互处理层
 */
public class LoginRegisterPresenter extends BasePresenter<StudyView, LoginRegisterModel> {

    public LoginRegisterPresenter(StudyView view, LoginRegisterModel model) {
        super(view, model);
    }

    /**
     * 手机注册并登录
     *
     * @param phone       手机号
     * @param password    密码
     * @param smsCode     验证码
     * @param countryCode 手机号国家代码
     * @param registerId  注册ID
     */
    public void register(String phone, String password, String smsCode, String countryCode, String registerId) {
        com.jalletia.devring.a_2.j().a(model.register(phone, password, smsCode, countryCode, registerId),
                new HbErrorObserver<LoginRegisterRes>() {
                    // saveLoginInfo runs before getAuthHeaders, so the headers are built after the
                    // new id and token have been handed over. The header update in turn precedes
                    // the a_2.j().a() call.
                    @Override
                    public void onResult(LoginRegisterRes loginRegisterRes) {
                        //更新UserManager
                        App.appComponent.getUserModel().saveLoginInfo(loginRegisterRes);
                        //更新公共请求Header
                        com.jalletia.devring.a_2.i().a(App.appComponent.getUserModel().getAuthHeaders());
                        //重启请求服务
                        com.jalletia.devring.a_2.j().a();
                        // view may have been nulled by detachView, hence the null check in each
                        // callback. On success the view gets showEmpty and no message.
                        if (view != null) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onApiError(HbErrorRes errorRes) {
                        if (view != null) {
                            view.showMessage(errorRes.getMessage());
                        }
                    }

                    @Override
                    public void onGeneralError(HttpThrowable throwable) {
                        if (view != null) {
                            view.showMessage(throwable.message);
                        }
                    }
                }, com.jalletia.devring.g.j.a(this.view));
    }
}
