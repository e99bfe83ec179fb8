/*
 * Dagger factory whose get() returns DialogModule.provideContext, which is the same Context object
 * given to the module's constructor on every call.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory2 implements Factory<Context> {
  private final DialogModule module;

  public ContextFactory2(DialogModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException if the module was built with a null Context.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory2 create(DialogModule module) {
    return new ContextFactory2(module);
  }
}
