/*
 * Binds a phone number to the account. The phone, its country code and the SMS code are packed
 * into a ChangePhoneReq and posted to account/v1/bind_mobile under the configured base URL, and
 * the call's Observable is returned.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.BindPhoneContract;
import com.solritec.highfive.mvp.model.entity.req.ChangePhoneReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class BindPhoneModel implements BindPhoneContract {

    @Override
    public Observable bindPhone(String phone, String code, String smsCode) {
        ChangePhoneReq req = new ChangePhoneReq();
        req.setMobile(phone);
        req.setMobile_country_code(code);
        req.setSmscode(smsCode);
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"account/v1/bind_mobile";
        return DevRing.j().a(AppApi.class).changePhone(url, req);
    }
}
