package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.UpdateRepository;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.contract.UpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new UpdatePresenter per get(); MagazineModule supplies the update view as the home view
 * cast to UpdateView.
 */
public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final MagazineModule module;

  private final Provider<UpdateView> viewProvider;

  private final Provider<UpdateRepository> modelProvider;

  public UpdatePresenterFactory(MagazineModule module, Provider<UpdateView> viewProvider,
      Provider<UpdateRepository> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdatePresenter get() {
    // The view is fetched before the model; a null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUpdatePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdatePresenterFactory create(
      MagazineModule module,
      Provider<UpdateView> viewProvider,
      Provider<UpdateRepository> modelProvider) {
    return new UpdatePresenterFactory(module, viewProvider, modelProvider);
  }
}
