/*
 * One-method contract whose inject call supplies a TodayStudyActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.TodayStudyActivity;

public interface TodayStudyInjector {
    void inject(TodayStudyActivity todayStudyActivity);
}
