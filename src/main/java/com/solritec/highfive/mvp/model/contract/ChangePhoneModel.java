package com.solritec.highfive.mvp.model.contract;

/**
 * The change-phone model as FragmentModule provides it.
 */
public interface ChangePhoneModel extends com.solritec.highfive.mvp.model.imodel.ChangePhoneModel {
}
