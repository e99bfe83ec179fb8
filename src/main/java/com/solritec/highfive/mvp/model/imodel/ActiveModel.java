/*
 * Declares the activation call. It returns an untyped Observable, and FormPresenter subscribes to
 * it with an observer of the raw response body.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 激活账户 (account/v1/activate_account).
 */
public interface ActiveModel extends BaseModel {

    Observable activateAccount(String mobile, String password, String captcha, String countryCode);
}
