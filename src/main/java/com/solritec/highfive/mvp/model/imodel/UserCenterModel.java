package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;

import io.reactivex.Observable;

/**
 * The user's profile (api/user/info), its update and the log-out: UserCenterPresenter's model.
 */
public interface UserCenterModel extends BaseModel {

    Observable getUserInfo();

    Observable updateUserInfo(UpdateUserInfoReq data);

    Observable logout();
}
