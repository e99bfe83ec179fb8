/*
 * Supplies an UpdatePresenter on each get() call by taking the current UpdateView and
 * AppUpdateModel from their providers and handing both to the module's createUpdatePresenter.
 * Nothing is cached, so every call repeats that work.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.AppUpdateModel;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.contract.UpdateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final UserCenterModule module;
  private final Provider<UpdateView> viewProvider;
  private final Provider<AppUpdateModel> modelProvider;

  public UpdatePresenterFactory(UserCenterModule module, Provider<UpdateView> viewProvider, Provider<AppUpdateModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdatePresenter get() {
    // Java's left-to-right argument order asks the view provider before the model provider. A null
    // presenter makes checkNotNull throw a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(module.createUpdatePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdatePresenterFactory create(UserCenterModule module, Provider<UpdateView> viewProvider, Provider<AppUpdateModel> modelProvider) {
    return new UpdatePresenterFactory(module, viewProvider, modelProvider);
  }

}
