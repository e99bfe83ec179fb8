/*
 * Declares one call that takes a phone, a new password, an SMS code and a further code.
 * PasswordResetModel extends it unchanged.
 */
package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 重置密码 (account/v1/reset_password).
 */
public interface InfoSubmitModel extends BaseModel {

    Observable resetPassword(String phone, String password, String smsCode, String code);
}
