/*
 * Dagger factory that builds a date picker on each get() by resolving a Context from
 * contextProvider and passing it to DialogModule.provideDatePicker.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatePickerFactory implements Factory<com.bigkoo.pickerview.view.c> {
  private final DialogModule module;

  private final Provider<Context> contextProvider;

  public DatePickerFactory(DialogModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.bigkoo.pickerview.view.c get() {
    // A new picker is built per call, replacing the module's datePicker field; the resolved
    // Context must pass the module's cast to com.bigkoo.pickerview.d.g or this throws
    // ClassCastException.
    return Preconditions.checkNotNull(module.provideDatePicker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatePickerFactory create(DialogModule module, Provider<Context> contextProvider) {
    return new DatePickerFactory(module, contextProvider);
  }
}
