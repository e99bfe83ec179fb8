/*
 * One-method contract whose inject call supplies a BattleWordActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.BattleWordActivity;

public interface BattleWordInjector {

    void inject(BattleWordActivity battleWordActivity);

}
