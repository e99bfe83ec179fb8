/*
 * Dagger factory that answers each get() by calling DialogModule.provideGetScoreDialog, so every
 * call yields a new GetScoreDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetScoreDialogFactory implements Factory<GetScoreDialog> {
  private final DialogModule module;

  public GetScoreDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public GetScoreDialog get() {
    // A null from the module method is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGetScoreDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GetScoreDialogFactory create(DialogModule module) {
    return new GetScoreDialogFactory(module);
  }
}
