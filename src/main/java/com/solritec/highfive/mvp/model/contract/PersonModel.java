package com.solritec.highfive.mvp.model.contract;

/**
 * The login model as LoginModule and ActivityModule provide it; implemented by LoginModel.
 */
public interface PersonModel extends com.solritec.highfive.mvp.model.imodel.PersonModel {
}
