package com.solritec.highfive.mvp.model.contract;

/**
 * The SMS code model as ProfileSettingsPresenterFactory takes it.
 */
public interface VerifyCodeRepository extends com.solritec.highfive.mvp.model.imodel.VerifyCodeModel {
}
