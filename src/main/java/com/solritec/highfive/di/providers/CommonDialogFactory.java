/*
 * Dagger factory that passes each get() on to DialogModule.provideCommonDialog, returning a new
 * CommonDialog per call.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDialogFactory implements Factory<CommonDialog> {
  private final DialogModule module;

  public CommonDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public CommonDialog get() {
    return Preconditions.checkNotNull(module.provideCommonDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor; the factory keeps only the module and calls it lazily in
   * get().
   */
  public static CommonDialogFactory create(DialogModule module) {
    return new CommonDialogFactory(module);
  }
}
