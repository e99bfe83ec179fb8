/*
 * One-method contract whose inject call supplies a FeedBackActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.FeedBackActivity;

public interface FeedBackInjector {

    void inject(FeedBackActivity feedBackActivity);
}
