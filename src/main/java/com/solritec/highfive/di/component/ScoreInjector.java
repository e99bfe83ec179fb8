/*
 * One-method contract whose inject call supplies a ScoreActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.ScoreActivity;

public interface ScoreInjector {

    void inject(ScoreActivity scoreActivity);
}
