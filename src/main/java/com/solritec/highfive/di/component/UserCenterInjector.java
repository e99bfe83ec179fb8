/*
 * Contract implemented by DaggerUserCenterComponent; inject wires a UserCenterActivity's
 * dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.UserCenterActivity;

public interface UserCenterInjector {

    void inject(UserCenterActivity userCenterActivity);

}
