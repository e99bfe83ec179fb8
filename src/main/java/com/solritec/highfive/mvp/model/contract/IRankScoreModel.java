package com.solritec.highfive.mvp.model.contract;

/**
 * The rank model as RankScoreModel implements it.
 */
public interface IRankScoreModel extends RankModel {
}
