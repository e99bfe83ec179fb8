package com.solritec.highfive.mvp.model.contract;

/**
 * The photo model as PresenterModule and UserModule provide it; implemented by SettingModelImpl.
 */
public interface SettingModel extends com.solritec.highfive.mvp.model.imodel.SettingModel {
}
