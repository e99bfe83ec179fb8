package com.solritec.highfive.mvp.model.contract;

/**
 * The update model as HomeComponent holds it.
 */
public interface UpdateModel extends com.solritec.highfive.mvp.model.imodel.UpdateModel {
}
