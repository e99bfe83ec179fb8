/*
 * Dagger factory that builds a country code picker on each get() by resolving a Context from
 * contextProvider and handing it to DialogModule.provideCountryCodePicker.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryCodePickerFactory implements Factory<com.bigkoo.pickerview.view.b> {
  private final DialogModule module;

  private final Provider<Context> contextProvider;

  public CountryCodePickerFactory(DialogModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.bigkoo.pickerview.view.b get() {
    // The Context is resolved on every call, so each get() builds a new picker and replaces the
    // module's countryCodePicker field; a Context that fails the module's cast makes this throw.
    return Preconditions.checkNotNull(module.provideCountryCodePicker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountryCodePickerFactory create(DialogModule module, Provider<Context> contextProvider) {
    return new CountryCodePickerFactory(module, contextProvider);
  }
}
