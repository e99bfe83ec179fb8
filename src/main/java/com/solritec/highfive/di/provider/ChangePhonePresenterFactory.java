/*
 * Builds a ChangePhonePresenter through FragmentModule, taking its view and model from two
 * providers so that each piece can be supplied or cached elsewhere.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.ChangePhoneModel;
import com.solritec.highfive.mvp.presenter.ChangePhonePresenter;
import com.solritec.highfive.mvp.view.contract.NoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
  private final FragmentModule module;

  private final Provider<NoticeView> viewProvider;

  private final Provider<ChangePhoneModel> modelProvider;

  @Override
  public ChangePhonePresenter get() {
    return provideChangePhonePresenter();
  }

  public ChangePhonePresenterFactory(
      FragmentModule module,
      Provider<NoticeView> viewProvider,
      Provider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * On each call the view is fetched first, then the model, and both go to
   * FragmentModule.providePresenter, which constructs a new presenter. Two get() calls therefore
   * give two presenters, which share a model only if modelProvider caches it. A null presenter
   * throws NullPointerException.
   */
  public ChangePhonePresenter provideChangePhonePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePhonePresenterFactory create(
      FragmentModule module,
      Provider<NoticeView> viewProvider,
      Provider<ChangePhoneModel> modelProvider) {
    return new ChangePhonePresenterFactory(module, viewProvider, modelProvider);
  }
}
