/*
 * Exposes UserModule.provideEditInfoModel as a Factory of EditInfoModel.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.EditInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class EditInfoModelFactory implements Factory<EditInfoModel> {
  private final UserModule module;

  @Override
  public EditInfoModel get() {
    return provideEditInfoModel();
  }

  public EditInfoModelFactory(UserModule module) {
    this.module = module;
  }

  /**
   * Unmemoized: every call reaches UserModule, which returns a new UpdateUserInfoModel. A null
   * return would raise NullPointerException with this message.
   */
  public EditInfoModel provideEditInfoModel() {
    return Preconditions.checkNotNull(
        module.provideEditInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditInfoModelFactory create(UserModule module) {
    return new EditInfoModelFactory(module);
  }
}
