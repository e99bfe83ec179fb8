/*
 * Dagger factory that delegates each get() to DialogModule.provideBattleResultDialog, so every
 * call yields a fresh BattleResultDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BattleResultDialogFactory implements Factory<BattleResultDialog> {
  private final DialogModule module;

  public BattleResultDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public BattleResultDialog get() {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideBattleResultDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BattleResultDialogFactory create(DialogModule module) {
    return new BattleResultDialogFactory(module);
  }
}
