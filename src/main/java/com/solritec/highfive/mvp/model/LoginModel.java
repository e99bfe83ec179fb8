/*
 * Logs in with a phone account, password and country code. These are packed into a LoginReq and
 * posted to account/v1/login under the configured base URL, with the phone sent as the account
 * field.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.model.entity.req.LoginReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class LoginModel implements PersonModel {

    @Override
    public Observable login(String phone, String password, String code) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"account/v1/login";
        LoginReq req = new LoginReq();
        req.setAccount(phone);
        req.setPassword(password);
        req.setMobile_country_code(code);
        return DevRing.j().a(AppApi.class).login(url, req);
    }

    @Override
    public Observable logout() {
        return DevRing.j().a(AppApi.class).getUserInfo();
    }
}
