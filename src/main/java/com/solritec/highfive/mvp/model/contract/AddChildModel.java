package com.solritec.highfive.mvp.model.contract;

/**
 * The add-child model as PresenterModule provides it; implemented by ProfileModel.
 */
public interface AddChildModel extends com.solritec.highfive.mvp.model.imodel.AddChildModel {
}
