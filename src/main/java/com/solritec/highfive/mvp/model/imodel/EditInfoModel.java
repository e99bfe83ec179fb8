/*
 * Declares one call that sends an UpdateUserInfoReq and returns an untyped Observable, so the
 * subscribing presenter decides what response type it expects.
 */
package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;

import io.reactivex.Observable;

/**
 * Saves the child's profile (api/user/update/info): EditInfoPresenter's model.
 */
public interface EditInfoModel extends BaseModel {

    Observable updateUserInfo(UpdateUserInfoReq req);
}
