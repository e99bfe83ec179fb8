package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.imodel.WordModel;

/**
 * Implemented by IspyResourceStore.
 */
public interface IspyResourceStoreContract extends WordModel {
}
