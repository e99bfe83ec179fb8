package com.solritec.highfive.mvp.model.contract;

/**
 * The rank model as RankModule provides it.
 */
public interface RankModel extends com.solritec.highfive.mvp.model.impl.RankModel {
}
