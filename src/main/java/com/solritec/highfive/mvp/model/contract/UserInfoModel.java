package com.solritec.highfive.mvp.model.contract;

/**
 * The user centre model as UserCenterModule provides it and UserInfoModelImpl implements it.
 */
public interface UserInfoModel extends com.solritec.highfive.mvp.model.imodel.UserCenterModel {
}
