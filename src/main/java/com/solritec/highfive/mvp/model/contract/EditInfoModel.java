package com.solritec.highfive.mvp.model.contract;

/**
 * The edit-info model as UserModule provides it.
 */
public interface EditInfoModel extends com.solritec.highfive.mvp.model.imodel.EditInfoModel {
}
