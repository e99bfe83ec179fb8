/*
 * Wires UserCenterActivity from a UserCenterModule, a DialogModule and an AppComponent. The
 * builder insists on all three. initialize then turns module factories into DoubleCheck-cached
 * providers. Two providers stay unwrapped: ModelProvider, which asks the AppComponent for the
 * UserManager on each get(), and the UserInfoModelFactory built over it. Two presenters are
 * composed from view and model providers assigned earlier in initialize, one for the user-centre
 * screen and one for updates. inject puts the main presenter into the base activity and the rest
 * into activity-specific fields.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.ObjectArrayFactory;
import com.solritec.highfive.di.module.provider.AppUpdateModelFactory;
import com.solritec.highfive.di.module.provider.UpdatePresenterFactory;
import com.solritec.highfive.di.module.provider.UpdateViewFactory;
import com.solritec.highfive.di.module.provider.UserCenterModelFactory;
import com.solritec.highfive.di.module.provider.UserCenterModule;
import com.solritec.highfive.di.provider.UserCenterPresenterFactory;
import com.solritec.highfive.di.module.provider.UserCenterViewFactory;
import com.solritec.highfive.di.provider.UserInfoModelFactory;
import com.solritec.highfive.di.providers.CommonDialogFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.ProgressDialogFactory;
import com.solritec.highfive.mvp.view.activity.UserCenterActivity;
import com.solritec.highfive.mvp.view.activity.UserCenterActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerUserCenterComponent implements UserCenterInjector {
  /**
   * Supplies a CourseView; it is paired with userCenterModelProvider to build the
   * UserCenterPresenter.
   */
  private Provider<com.solritec.highfive.mvp.view.contract.CourseView>
    userCenterViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.UserInfoModel>
    userCenterModelProvider;

  /**
   * Not DoubleCheck-wrapped, so each get() calls getUserModel() on the AppComponent again.
   */
  private ModelProvider userManagerProvider;

  private Provider<CommonDialog> getCommonDialogProvider;

  private Provider<ConfirmDialog> getConfirmDialogProvider;

  private Provider<ProgressDialog>
    getProgressDialogProvider;

  private Provider<com.solritec.highfive.mvp.view.contract.UpdateView>
    updateViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.AppUpdateModel>
    appUpdateModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.UserCenterPresenter>
    userCenterPresenterProvider;

  /**
   * Kept as the factory itself, not a cached provider, and handed to the activity as it is rather
   * than through get().
   */
  private UserInfoModelFactory userInfoProvider;

  private Provider<com.solritec.highfive.mvp.presenter.UpdatePresenter>
    updatePresenterProvider;

  /**
   * Cached by DoubleCheck, so the same array object reaches every activity injected through this
   * component, and an element written by one is visible to the next.
   */
  private Provider<Object[]> videoArgsProvider;

  private DaggerUserCenterComponent(UserCenterComponentBuilder builder) {
    initialize(builder);
  }

  public static UserCenterComponentBuilder builder() {
    return new UserCenterComponentBuilder();
  }

  private void initialize(final UserCenterComponentBuilder builder) {
    this.userCenterViewProvider =
        DoubleCheck.provider(UserCenterViewFactory.create(builder.userCenterModule));

    this.userCenterModelProvider =
        DoubleCheck.provider(UserCenterModelFactory.create(builder.userCenterModule));

    // The AppComponent, which build() has already checked is non-null, is reachable in this class
    // only through this provider; no field keeps it directly.
    this.userManagerProvider = new ModelProvider(builder.appComponent);

    this.getCommonDialogProvider =
        DoubleCheck.provider(CommonDialogFactory.create(builder.dialogModule));

    this.getConfirmDialogProvider =
        DoubleCheck.provider(ConfirmDialogFactory.create(builder.dialogModule));

    this.getProgressDialogProvider =
        DoubleCheck.provider(ProgressDialogFactory.create(builder.dialogModule));

    this.updateViewProvider =
        DoubleCheck.provider(UpdateViewFactory.create(builder.userCenterModule));

    this.appUpdateModelProvider =
        DoubleCheck.provider(AppUpdateModelFactory.create(builder.userCenterModule));

    // Pairs the CourseView with the UserInfoModel; the result fills the base activity's presenter
    // slot.
    this.userCenterPresenterProvider =
        DoubleCheck.provider(
            UserCenterPresenterFactory.create(
                builder.userCenterModule, userCenterViewProvider, userCenterModelProvider));

    // Relies on userManagerProvider, which is assigned earlier in this method.
    this.userInfoProvider =
        UserInfoModelFactory.create(builder.userCenterModule, userManagerProvider);

    // Relies on updateViewProvider and appUpdateModelProvider assigned above.
    this.updatePresenterProvider =
        DoubleCheck.provider(
            UpdatePresenterFactory.create(
                builder.userCenterModule, updateViewProvider, appUpdateModelProvider));

    this.videoArgsProvider =
        DoubleCheck.provider(ObjectArrayFactory.create(builder.userCenterModule));
  }

  @Override
  public void inject(UserCenterActivity userCenterActivity) {
    injectUserCenterActivity(userCenterActivity);
  }

  /**
   * Fills the base presenter first, then the activity's own fields. Only userInfoProvider goes in
   * without a get() call. Returns the same instance.
   */
  private UserCenterActivity injectUserCenterActivity(UserCenterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(
        instance, userCenterPresenterProvider.get());
    UserCenterActivityMembersInjector.injectMUserInfoProvider(
        instance, userInfoProvider);
    UserCenterActivityMembersInjector.injectMPresenter(
        instance, updatePresenterProvider.get());
    UserCenterActivityMembersInjector.injectMCommonDialog(
        instance, getCommonDialogProvider.get());
    UserCenterActivityMembersInjector.injectMConfirmDialog(
        instance, getConfirmDialogProvider.get());
    UserCenterActivityMembersInjector.injectMProgressDialog(
        instance, getProgressDialogProvider.get());
    UserCenterActivityMembersInjector.injectMVideoArgs(instance, videoArgsProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException and return the builder. Calls may
   * come in any order, and a repeated call overwrites the earlier value.
   */
  public static final class UserCenterComponentBuilder {
    private com.solritec.highfive.di.app.AppComponent appComponent;

    private DialogModule dialogModule;

    private UserCenterModule userCenterModule;

    private UserCenterComponentBuilder() {
    }

    /**
     * Checks UserCenterModule, then DialogModule, then AppComponent, so the exception names the
     * first one missing in that order. Every call creates an independent component.
     */
    public UserCenterInjector build() {
      if (userCenterModule == null) {
        throw new IllegalStateException(
            UserCenterModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(
            DialogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.solritec.highfive.di.app.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerUserCenterComponent(this);
    }

    public UserCenterComponentBuilder userCenterModule(UserCenterModule userCenterModule) {
      this.userCenterModule = Preconditions.checkNotNull(userCenterModule);
      return this;
    }

    public UserCenterComponentBuilder appComponent(com.solritec.highfive.di.app.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the DialogModule used by the three dialog providers.
     */
    public UserCenterComponentBuilder activityModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }

  /**
   * Wraps the AppComponent's getUserModel() in a Provider for UserInfoModelFactory and holds no
   * cached value of its own.
   */
  private static class ModelProvider implements Provider<com.solritec.highfive.mvp.model.UserManager> {
    private final com.solritec.highfive.di.app.AppComponent appComponent;

    ModelProvider(com.solritec.highfive.di.app.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.solritec.highfive.mvp.model.UserManager get() {
      return Preconditions.checkNotNull(appComponent.getUserModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
