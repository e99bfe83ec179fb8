/*
 * Supplies the learning statistics request: getStatistic returns the Observable built by AppApi's
 * getReviewStat, which takes no arguments.
 */
package com.solritec.highfive.mvp.model;

import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.model.http.AppApi;

import io.reactivex.Observable;

/**
 * description: 学习统计数据交互层实现类
 */

public class StatisticModelImpl implements StatisticModel {

    @Override
    public Observable getStatistic() {
        return com.jalletia.devring.a_2.j().a(AppApi.class).getReviewStat();
    }
}
