/*
 * One-method contract whose inject call supplies a SubMagazineListActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.SubMagazineListActivity;

public interface SubMagazineListInjector {

    void inject(SubMagazineListActivity subMagazineListActivity);
}
