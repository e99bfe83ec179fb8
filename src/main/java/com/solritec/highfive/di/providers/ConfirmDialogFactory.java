/*
 * Dagger factory that turns each get() into a call to DialogModule.provideConfirmDialog, giving a
 * new ConfirmDialog every time.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmDialogFactory implements Factory<ConfirmDialog> {
  private final DialogModule module;

  public ConfirmDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public ConfirmDialog get() {
    return Preconditions.checkNotNull(module.provideConfirmDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; nothing is built until get() is called.
   */
  public static ConfirmDialogFactory create(DialogModule module) {
    return new ConfirmDialogFactory(module);
  }
}
