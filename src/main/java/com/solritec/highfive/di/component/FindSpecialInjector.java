/*
 * One-method contract whose inject call supplies a FindSpecialActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.FindSpecialActivity;

public interface FindSpecialInjector {

    void inject(FindSpecialActivity findSpecialActivity);

}
