/*
 * One-method contract whose inject call supplies a FindTargetActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.FindTargetActivity;

public interface FindTargetInjector {

    void inject(FindTargetActivity findTargetActivity);

}
