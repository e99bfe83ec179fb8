package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.imodel.SpellModel;

/**
 * Implemented by IspyResourceCache.
 */
public interface IspyResourceCacheContract extends SpellModel {
}
