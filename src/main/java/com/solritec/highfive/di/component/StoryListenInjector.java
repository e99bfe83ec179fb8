/*
 * One-method contract whose inject call supplies a StoryListenActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.StoryListenActivity;

public interface StoryListenInjector {

    void inject(StoryListenActivity storyListenActivity);

}
