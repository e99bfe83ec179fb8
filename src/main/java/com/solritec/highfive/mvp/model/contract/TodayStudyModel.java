/*
 * Declares one call for today's study figures, returned as an untyped Observable.
 */
package com.solritec.highfive.mvp.model.contract;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;

/**
 * Today's study numbers (api/statistics/learning/today).
 */
public interface TodayStudyModel extends BaseModel {

    Observable getAppVersion();
}
