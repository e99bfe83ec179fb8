/*
 * Contract implemented by DaggerAddChildComponent; inject supplies an AddChildActivity's
 * dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.AddChildActivity;

public interface AddChildInjector {

    void inject(AddChildActivity addChildActivity);

}
