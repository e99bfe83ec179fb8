/*
 * One-method contract whose inject call supplies a StoryReadActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.StoryReadActivity;

public interface StoryReadInjector {

    void inject(StoryReadActivity storyReadActivity);

}
