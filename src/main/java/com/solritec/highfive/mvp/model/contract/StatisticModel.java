package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * Evaluation statistics (review statistics endpoint): StatisticPresenter's model.
 */
public interface StatisticModel extends BaseModel {

    Observable getStatistic();
}
