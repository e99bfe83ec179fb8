package com.solritec.highfive.mvp.model.contract;

/**
 * The SMS code model as ActivityModule, FragmentModule and LoginRegisterModule provide it.
 */
public interface VerifyCodeModel extends com.solritec.highfive.mvp.model.imodel.VerifyCodeModel {
}
