package com.solritec.highfive.mvp.model.contract;

/**
 * The update model as the user centre's UserCenterModule provides it.
 */
public interface AppUpdateModel extends com.solritec.highfive.mvp.model.imodel.UpdateModel {
}
