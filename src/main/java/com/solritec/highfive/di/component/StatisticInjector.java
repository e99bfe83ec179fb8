/*
 * One-method contract whose inject call supplies a StatisticActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.StatisticActivity;

public interface StatisticInjector {

    void inject(StatisticActivity statisticActivity);
}
