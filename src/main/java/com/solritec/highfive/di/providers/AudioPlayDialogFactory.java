/*
 * Dagger factory that answers each get() by calling DialogModule.provideAudioPlayDialog, so every
 * call returns a new AudioPlayDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.AudioPlayDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayDialogFactory implements Factory<AudioPlayDialog> {
  private final DialogModule module;

  public AudioPlayDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayDialog get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAudioPlayDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AudioPlayDialogFactory create(DialogModule module) {
    return new AudioPlayDialogFactory(module);
  }
}
