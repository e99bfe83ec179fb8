/*
 * One-method contract whose inject call supplies a LoginAccountActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.LoginAccountActivity;

public interface LoginAccountInjector {

    void inject(LoginAccountActivity activity);
}
