package com.solritec.highfive.mvp.model.contract;

/**
 * The update model as the home screen's MagazineModule provides it.
 */
public interface UpdateRepository extends com.solritec.highfive.mvp.model.imodel.UpdateModel {
}
