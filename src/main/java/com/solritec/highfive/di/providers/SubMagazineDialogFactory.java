/*
 * Dagger factory that passes every get() to DialogModule.provideSubMagazineDialog, so each call
 * receives a new SubMagazineDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.SubMagazineDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubMagazineDialogFactory implements Factory<SubMagazineDialog> {
  private final DialogModule module;

  public SubMagazineDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public SubMagazineDialog get() {
    return Preconditions.checkNotNull(module.provideSubMagazineDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the module is only called later, from get().
   */
  public static SubMagazineDialogFactory create(DialogModule module) {
    return new SubMagazineDialogFactory(module);
  }
}
