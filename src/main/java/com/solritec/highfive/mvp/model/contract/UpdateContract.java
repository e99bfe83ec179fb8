package com.solritec.highfive.mvp.model.contract;

/**
 * The update model as mvp.model.UpdateModel implements it.
 */
public interface UpdateContract extends AppUpdateModel, UpdateRepository, UpdateModel {
}
