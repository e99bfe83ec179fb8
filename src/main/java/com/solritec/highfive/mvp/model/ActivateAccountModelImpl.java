/*
 * Builds the activate-account request: the config helper's base URL is joined with the
 * account/v1/activate_account path, and the four arguments are copied into an ActiveReq. The
 * Observable that AppApi's activate builds for that URL and body is returned.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.ActiveModel;
import com.solritec.highfive.mvp.model.entity.req.ActiveReq;
import com.solritec.highfive.mvp.model.http.AppApi;

import io.reactivex.Observable;

/**
 * description: 激活账户
 */

public class ActivateAccountModelImpl implements ActiveModel {

    @Override
    public Observable activateAccount(String mobile, String password, String captcha, String countryCode) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl() + "account/v1/activate_account";
        ActiveReq activeReq = new ActiveReq();
        activeReq.setMobile(mobile);
        // The password argument fills the new_password field and captcha fills smscode.
        activeReq.setNew_password(password);
        activeReq.setSmscode(captcha);
        activeReq.setCountry_code(countryCode);
        return com.jalletia.devring.a_2.j().a(AppApi.class).activate(url, activeReq);
    }
}
