/*
 * Declares one check that takes a phone number and a code and returns an untyped Observable.
 */
package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 检查帐号是否存在 (account/v1/account_exist).
 */
public interface AccountExistModel extends BaseModel {

    Observable checkAccountExist(String phone, String code);
}
