/*
 * One-method contract whose inject call supplies a HelpActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.HelpActivity;

public interface HelpInjector {

    void inject(HelpActivity helpActivity);
}
