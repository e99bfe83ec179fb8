package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.imodel.RecordModel;

/**
 * Implemented by IspyResourceModel.
 */
public interface IspyResourceContract extends RecordModel {
}
