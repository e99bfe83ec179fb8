package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.impl.ShareModel;
import com.solritec.highfive.mvp.presenter.SharePresenter;
import com.solritec.highfive.mvp.view.contract.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new SharePresenter per get() from ShareModule, fetching the view and model again each
 * time.
 */
public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final ShareModule module;

  private final Provider<AccountView> viewProvider;

  private final Provider<ShareModel> modelProvider;

  public SharePresenterFactory(ShareModule module, Provider<AccountView> viewProvider,
      Provider<ShareModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SharePresenter get() {
    // viewProvider is queried before modelProvider; a null presenter throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharePresenterFactory create(
      ShareModule module,
      Provider<AccountView> viewProvider,
      Provider<ShareModel> modelProvider) {
    return new SharePresenterFactory(module, viewProvider, modelProvider);
  }
}
