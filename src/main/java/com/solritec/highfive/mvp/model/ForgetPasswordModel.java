/*
 * Resets a password with an SMS code. The phone, new password, SMS code and country code are
 * copied into a ForgetPwdReq and posted to account/v1/reset_password on the configured base URL,
 * and the AppApi Observable is returned.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.ForgetPasswordContract;
import com.solritec.highfive.mvp.model.entity.req.ForgetPwdReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class ForgetPasswordModel implements ForgetPasswordContract {

    @Override
    public Observable resetPassword(String phone, String password, String smsCode, String code) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"account/v1/reset_password";
        ForgetPwdReq forgetPwdReq = new ForgetPwdReq();
        forgetPwdReq.setMobile(phone);
        forgetPwdReq.setNew_password(password);
        forgetPwdReq.setSmscode(smsCode);
        // The last parameter, code, is the country code; smsCode carries the SMS code.
        forgetPwdReq.setMobile_country_code(code);
        return DevRing.j().a(AppApi.class).resetPassword(url, forgetPwdReq);
    }
}
