package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import io.reactivex.Observable;

/**
 * 登录 (account/v1/login), and the user info read after it (api/user/info).
 */
public interface PersonModel extends BaseModel {

    Observable login(String phone, String password, String code);

    Observable logout();
}
