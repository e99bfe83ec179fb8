/*
 * One-method contract whose inject call supplies a FindDifferentActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.FindDifferentActivity;

public interface FindDifferentInjector {

    void inject(FindDifferentActivity findDifferentActivity);
}
