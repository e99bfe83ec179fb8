/*
 * One-method contract whose inject call supplies a BattleReadActivity's dependencies.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.mvp.view.activity.BattleReadActivity;

public interface BattleReadInjector {

    void inject(BattleReadActivity battleReadActivity);

}
