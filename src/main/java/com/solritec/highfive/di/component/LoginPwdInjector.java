/*
 * One-method contract whose inject call supplies a LoginPwdActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.LoginPwdActivity;

public interface LoginPwdInjector {

    void inject(LoginPwdActivity loginPwdActivity);

}
