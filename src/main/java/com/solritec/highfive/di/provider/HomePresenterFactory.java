package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.HomeRepository;
import com.solritec.highfive.mvp.presenter.HomePresenter;
import com.solritec.highfive.mvp.view.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new HomePresenter per get() from MagazineModule; the view and model are looked up again
 * on each call.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MagazineModule module;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeRepository> modelProvider;

  public HomePresenterFactory(MagazineModule module, Provider<HomeView> viewProvider,
      Provider<HomeRepository> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePresenter get() {
    // viewProvider is queried before modelProvider; a null presenter throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomePresenterFactory create(
      MagazineModule module,
      Provider<HomeView> viewProvider,
      Provider<HomeRepository> modelProvider) {
    return new HomePresenterFactory(module, viewProvider, modelProvider);
  }
}
