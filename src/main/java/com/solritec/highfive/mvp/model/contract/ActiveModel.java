package com.solritec.highfive.mvp.model.contract;

/**
 * The activation model as ActivityModule provides it; implemented by ActivateAccountModelImpl.
 */
public interface ActiveModel extends com.solritec.highfive.mvp.model.imodel.ActiveModel {
}
