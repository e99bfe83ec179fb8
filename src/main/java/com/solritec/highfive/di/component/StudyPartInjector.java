/*
 * One-method contract whose inject call supplies a StudyPartActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.StudyPartActivity;

public interface StudyPartInjector {

    void inject(StudyPartActivity studyPartActivity);

}
