/*
 * Handles SMS verification requests under the sms/v1 paths of the configured base URL. genSign
 * calls gen_sign with a phone and country code. sendVerifyCode posts a VerifyCodeReq carrying the
 * phone, sign, country code and type to codes.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.SmsContract;
import com.solritec.highfive.mvp.model.entity.req.VerifyCodeReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class SmsModel implements SmsContract {

    @Override
    public Observable genSign(String phone, String code) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"sms/v1/gen_sign";
        return DevRing.j().a(AppApi.class).getSign(url, phone, code);
    }

    @Override
    public Observable sendVerifyCode(String phone, String sign, String code, String type) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"sms/v1/codes";
        VerifyCodeReq code_req = new VerifyCodeReq();
        code_req.setMobile(phone);
        code_req.setSign(sign);
        code_req.setCountry_code(code);
        code_req.setType(type);
        // The ttl of 30 and the source name are fixed for every code request; callers cannot
        // change them.
        code_req.setTtl(30);
        code_req.setSource("highfive");
        return DevRing.j().a(AppApi.class).verifyCode(url, code_req);
    }
}
