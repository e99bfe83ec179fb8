package com.solritec.highfive.mvp.model.imodel;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * Binds a new login phone with its SMS code (account/v1/bind_mobile): ChangePhonePresenter's model.
 */
public interface ChangePhoneModel extends BaseModel {

    Observable bindPhone(String phone, String code, String smsCode);
}
