/*
 * Declares one call that loads the user's scores as an untyped Observable.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * My scores (api/statistics/score): ScorePresenter's model.
 */
public interface ScoreModel extends BaseModel {

    Observable getScore();
}
