/*
 * One-method contract whose inject call supplies a ChangePhoneActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.ChangePhoneActivity;

public interface ChangePhoneInjector {

    void inject(ChangePhoneActivity changePhoneActivity);

}
