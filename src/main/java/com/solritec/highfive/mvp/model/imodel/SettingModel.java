package com.solritec.highfive.mvp.model.imodel;

/**
 * The photo model as HomeModule provides it.
 */
public interface SettingModel extends com.solritec.highfive.mvp.model.impl.SettingModel {
}
