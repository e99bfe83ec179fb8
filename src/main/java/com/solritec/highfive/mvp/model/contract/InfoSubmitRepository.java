package com.solritec.highfive.mvp.model.contract;

/**
 * The password-reset model as InfoSubmitPresenterFactory takes it.
 */
public interface InfoSubmitRepository extends com.solritec.highfive.mvp.model.imodel.PasswordResetModel {
}
