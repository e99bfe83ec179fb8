/*
 * Dagger factory that delegates each get() to DialogModule.provideToastDialog, giving a new
 * ToastDialog per call.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToastDialogFactory implements Factory<ToastDialog> {
  private final DialogModule module;

  public ToastDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public ToastDialog get() {
    // checkNotNull converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideToastDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToastDialogFactory create(DialogModule module) {
    return new ToastDialogFactory(module);
  }
}
