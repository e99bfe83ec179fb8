/*
 * Declares the single registration call, which sends the SMS code together with the account and
 * password.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 手机注册并登录 (account/v1/register).
 */
public interface LoginRegisterModel extends BaseModel {

    /**
     * The raw Observable leaves callers to cast what it emits.
     */
    Observable register(String type, String countryCode, String account, String password, String code);
}
