package com.solritec.highfive.mvp.model.imodel;

/**
 * The password-reset model as ProfileModule provides it.
 */
public interface PasswordResetModel extends com.solritec.highfive.mvp.model.impl.InfoSubmitModel {
}
