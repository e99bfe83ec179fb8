/*
 * Dagger factory that answers each get() with DialogModule.provideConfirmDialog2, so each call
 * yields its own new ConfirmDialog2.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmDialog2Factory implements Factory<ConfirmDialog2> {
  private final DialogModule module;

  public ConfirmDialog2Factory(DialogModule module) {
    this.module = module;
  }

  @Override
  public ConfirmDialog2 get() {
    // If the module ever returned null, checkNotNull would throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideConfirmDialog2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfirmDialog2Factory create(DialogModule module) {
    return new ConfirmDialog2Factory(module);
  }
}
