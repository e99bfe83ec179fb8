/*
 * Supplies the Object array built by UserCenterModule.buildAssetArgs.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.di.module.provider.UserCenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectArrayFactory implements Factory<Object[]> {
  private final UserCenterModule module;

  public ObjectArrayFactory(UserCenterModule module) {
    this.module = module;
  }

  @Override
  public Object[] get() {
    // The module is called on every get(), and this factory passes the returned array on without
    // copying it. A null array throws a NullPointerException.
    return Preconditions.checkNotNull(module.buildAssetArgs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObjectArrayFactory create(UserCenterModule module) {
    return new ObjectArrayFactory(module);
  }

}
