/*
 * One-method contract whose inject call supplies a MessageDetailActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.MessageDetailActivity;

public interface MessageDetailInjector {

    void inject(MessageDetailActivity messageDetailActivity);
}
