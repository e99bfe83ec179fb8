/*
 * One-method contract whose inject call supplies a ForgetPwdActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.ForgetPwdActivity;

public interface ForgetPwdInjector {

    void inject(ForgetPwdActivity forgetPwdActivity);

}
