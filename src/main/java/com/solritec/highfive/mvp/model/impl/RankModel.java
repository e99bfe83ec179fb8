package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * The ranking (rank and score statistics zipped) and the like of one record (commit/praise):
 * RankPresenter's model.
 */
public interface RankModel extends BaseModel {

    Observable getRankAndScore();

    Observable fetchRankPage(int loadPosition);
}
