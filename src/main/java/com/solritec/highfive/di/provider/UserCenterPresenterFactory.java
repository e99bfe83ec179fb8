/*
 * Builds a UserCenterPresenter on each get() call by reading a CourseView and a UserInfoModel from
 * their providers and passing both to UserCenterModule.createPresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.di.module.provider.UserCenterModule;
import com.solritec.highfive.mvp.model.contract.UserInfoModel;
import com.solritec.highfive.mvp.presenter.UserCenterPresenter;
import com.solritec.highfive.mvp.view.contract.CourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
  /**
   * The factory only forwards to this module and keeps no state of its own beyond the two
   * providers.
   */
  private final UserCenterModule module;
  private final Provider<CourseView> viewProvider;
  private final Provider<UserInfoModel> modelProvider;

  public UserCenterPresenterFactory(UserCenterModule module, Provider<CourseView> viewProvider, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserCenterPresenter get() {
    // Arguments are gathered view first, then model, on every call, so nothing from an earlier
    // call is reused. A null presenter makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserCenterPresenterFactory create(UserCenterModule module, Provider<CourseView> viewProvider, Provider<UserInfoModel> modelProvider) {
    return new UserCenterPresenterFactory(module, viewProvider, modelProvider);
  }

}
