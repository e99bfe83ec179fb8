package com.solritec.highfive.mvp.model.contract;

/**
 * The edit-info model as UpdateUserInfoModel implements it.
 */
public interface UpdateUserInfoContract extends EditInfoModel {
}
