package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.InfoSubmitRepository;
import com.solritec.highfive.mvp.presenter.InfoSubmitPresenter;
import com.solritec.highfive.mvp.view.contract.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an InfoSubmitPresenter through ProfileModule on every get(); this class caches nothing
 * between calls.
 */
public final class InfoSubmitPresenterFactory implements Factory<InfoSubmitPresenter> {
  private final ProfileModule module;

  private final Provider<ChatView> viewProvider;

  private final Provider<InfoSubmitRepository> modelProvider;

  public InfoSubmitPresenterFactory(ProfileModule module, Provider<ChatView> viewProvider,
      Provider<InfoSubmitRepository> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public InfoSubmitPresenter get() {
    // The view is fetched before the model, and a null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoSubmitPresenterFactory create(ProfileModule module,
      Provider<ChatView> viewProvider, Provider<InfoSubmitRepository> modelProvider) {
    return new InfoSubmitPresenterFactory(module, viewProvider, modelProvider);
  }
}
