/*
 * Dagger factory whose get() delegates to DialogModule.provideGetScoreDialogNoBlur, producing a
 * separate new GetScoreDialogNoBlur for every call.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialogNoBlur;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetScoreDialogNoBlurFactory implements Factory<GetScoreDialogNoBlur> {
  private final DialogModule module;

  public GetScoreDialogNoBlurFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public GetScoreDialogNoBlur get() {
    // checkNotNull throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.provideGetScoreDialogNoBlur(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GetScoreDialogNoBlurFactory create(DialogModule module) {
    return new GetScoreDialogNoBlurFactory(module);
  }
}
