/*
 * One-method contract whose inject call supplies an EditInfoActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.EditInfoActivity;

public interface EditInfoInjector {


    void inject(EditInfoActivity editInfoActivity);

}
