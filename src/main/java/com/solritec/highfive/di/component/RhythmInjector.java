/*
 * One-method contract whose inject call supplies a RhythmActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.RhythmActivity;

public interface RhythmInjector {

    void inject(RhythmActivity rhythmActivity);

}
