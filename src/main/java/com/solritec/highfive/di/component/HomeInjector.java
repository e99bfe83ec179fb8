/*
 * One-method contract whose inject call supplies a HomeActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.HomeActivity;

public interface HomeInjector {

    void inject(HomeActivity homeActivity);
}
