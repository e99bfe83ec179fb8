/*
 * Dagger factory that answers each get() through DialogModule.provideProgressDialog, so each call
 * returns a newly built ProgressDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressDialogFactory implements Factory<ProgressDialog> {
  private final DialogModule module;

  public ProgressDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public ProgressDialog get() {
    // If the module returned null, this would throw NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideProgressDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProgressDialogFactory create(DialogModule module) {
    return new ProgressDialogFactory(module);
  }
}
