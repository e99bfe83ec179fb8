/*
 * Builds a registration request from the form values and posts it to the register endpoint.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.IRegisterModel;
import com.solritec.highfive.mvp.model.entity.req.RegisterReq;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.a_2;

import io.reactivex.Observable;

public class RegisterModel implements IRegisterModel {


    @Override
    public Observable register(String type, String countryCode, String verificationMethodAccount,
                                 String passwordFirst, String verificationCode) {
        // The base URL is read on every call, so a base URL changed at runtime takes effect on the
        // next registration. The path account/v1/register is appended to it.
        String url = App.appComponent.getAppConfigHelper().getBaseUrl() + "account/v1/register";
        RegisterReq registerReq = new RegisterReq();
        // Each argument fills exactly one field of the request.
        registerReq.setType(type);
        registerReq.setMobile_country_code(countryCode);
        registerReq.setAccount(verificationMethodAccount);
        registerReq.setPassword(passwordFirst);
        registerReq.setCode(verificationCode);
        return a_2.j().a(AppApi.class).register(url, registerReq);
    }
}
