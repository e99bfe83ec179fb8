package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 短信验证码: a sign for the number (sms/v1/gen_sign), then the code sent with it (sms/v1/codes).
 */
public interface VerifyCodeModel extends BaseModel {

    Observable genSign(String phone, String code);

    Observable sendVerifyCode(String phone, String sign, String code, String type);
}
