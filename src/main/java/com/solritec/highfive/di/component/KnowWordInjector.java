/*
 * One-method contract whose inject call supplies a KnowWordActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.KnowWordActivity;

public interface KnowWordInjector {

    void inject(KnowWordActivity knowWordActivity);
}
