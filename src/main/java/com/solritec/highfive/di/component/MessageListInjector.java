/*
 * One-method contract whose inject call supplies a MessageListActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.MessageListActivity;

public interface MessageListInjector {

    void inject(MessageListActivity messageListActivity);

}
