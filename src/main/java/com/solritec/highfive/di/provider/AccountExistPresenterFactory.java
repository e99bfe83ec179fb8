package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.AccountExistRepository;
import com.solritec.highfive.mvp.presenter.AccountExistPresenter;
import com.solritec.highfive.mvp.view.contract.PlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new AccountExistPresenter per get(), combining the PlayerView and
 * AccountExistRepository fetched from the two providers at that moment.
 */
public final class AccountExistPresenterFactory implements Factory<AccountExistPresenter> {
  private final AccountExistModule module;

  private final Provider<PlayerView> viewProvider;

  private final Provider<AccountExistRepository> modelProvider;

  public AccountExistPresenterFactory(AccountExistModule module, Provider<PlayerView> viewProvider,
      Provider<AccountExistRepository> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountExistPresenter get() {
    // The view is fetched before the model; a null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountExistPresenterFactory create(
      AccountExistModule module,
      Provider<PlayerView> viewProvider,
      Provider<AccountExistRepository> modelProvider) {
    return new AccountExistPresenterFactory(module, viewProvider, modelProvider);
  }
}
