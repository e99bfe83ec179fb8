/*
 * Dagger factory that calls DialogModule.providePhotoDialog on each get(), so every caller
 * receives its own new PhotoDialog.
 */
package com.solritec.highfive.di.providers;

import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoDialogFactory implements Factory<PhotoDialog> {
  private final DialogModule module;

  public PhotoDialogFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public PhotoDialog get() {
    // Rejects a null from the module with a NullPointerException holding this message.
    return Preconditions.checkNotNull(module.providePhotoDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhotoDialogFactory create(DialogModule module) {
    return new PhotoDialogFactory(module);
  }
}
