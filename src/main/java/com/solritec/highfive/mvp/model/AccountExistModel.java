/*
 * Checks whether an account exists for a phone number and country code by appending
 * account/v1/account_exist to the configured base URL and returning the Observable from
 * AppApi.checkAccountExist.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.contract.AccountExistContract;
import com.solritec.highfive.mvp.model.http.AppApi;
import com.jalletia.devring.DevRing;

import io.reactivex.Observable;

public class AccountExistModel implements AccountExistContract {

    @Override
    public Observable checkAccountExist(String phone, String code) {
        String url = App.appComponent.getAppConfigHelper().getBaseUrl()+"account/v1/account_exist";
        return DevRing.j().a(AppApi.class).checkAccountExist(url, phone, code);
    }
}
