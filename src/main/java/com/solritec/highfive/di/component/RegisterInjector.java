/*
 * One-method contract whose inject call supplies a RegisterActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.RegisterActivity;

public interface RegisterInjector {

    void inject(RegisterActivity registerActivity);
}
