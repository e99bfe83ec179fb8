/*
 * One-method contract whose inject call supplies a RankActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.RankActivity;

public interface RankInjector {

    void inject(RankActivity rankActivity);
}
