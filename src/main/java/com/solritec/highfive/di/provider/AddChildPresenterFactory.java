/*
 * Builds an AddChildPresenter on each get() call. It asks the LessonView and AddChildModel
 * providers for their current values and passes them to PresenterModule.providePresenter, which
 * wraps them in a new presenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.AddChildModel;
import com.solritec.highfive.mvp.presenter.AddChildPresenter;
import com.solritec.highfive.mvp.view.contract.LessonView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddChildPresenterFactory implements Factory<AddChildPresenter> {
  private final PresenterModule module;
  private final Provider<LessonView> viewProvider;
  private final Provider<AddChildModel> modelProvider;

  public AddChildPresenterFactory(PresenterModule module, Provider<LessonView> viewProvider, Provider<AddChildModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddChildPresenter get() {
    // The view is fetched first, then the model, once each per call, and the presenter holds
    // exactly those instances. A null presenter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddChildPresenterFactory create(PresenterModule module, Provider<LessonView> viewProvider, Provider<AddChildModel> modelProvider) {
    return new AddChildPresenterFactory(module, viewProvider, modelProvider);
  }

}
