package com.solritec.highfive.di.component;

import android.content.Context;

import com.solritec.highfive.di.module.activity.ActiveViewFactory;
import com.solritec.highfive.di.provider.ActivityModule;
import com.solritec.highfive.di.provider.AppModelFactory;
import com.solritec.highfive.di.module.activity.FormPresenterFactory;
import com.solritec.highfive.di.module.activity.LoginPresenterFactory;
import com.solritec.highfive.di.module.activity.LoginViewFactory;
import com.solritec.highfive.di.provider.RepositoryModelFactory;
import com.solritec.highfive.di.module.activity.VerifyCodeModelFactory;
import com.solritec.highfive.di.module.activity.VerifyCodePresenterFactory;
import com.solritec.highfive.di.module.activity.VerifyCodeViewFactory;
import com.solritec.highfive.di.module.common.ContextFactory;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.view.activity.ActiveActivity;
import com.solritec.highfive.mvp.view.activity.ActiveActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the activation screen: the form presenter, the verify-code and login presenters, the
 * picker and the app manager. Everything except the app manager is memoized per component
 * instance.
 */
public final class DaggerActiveComponent implements ActiveComponent {
  private Provider<com.solritec.highfive.mvp.view.contract.ActiveView>
    activeViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.ActiveModel>
    getRepositoryModelProvider;

  /**
   * Held directly rather than through a provider, and read only during injection.
   */
  private com.solritec.highfive.di.app.AppComponent appComponent;

  private Provider<Context> contextProvider;

  private Provider<com.solritec.highfive.mvp.view.contract.VerifyCodeView>
    verifyCodeViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.VerifyCodeModel>
    changePhoneModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.VerifyCodePresenter>
    changePhonePresenterProvider;

  private Provider<com.solritec.highfive.mvp.view.contract.LoginView>
    loginViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.PersonModel>
    appModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.LoginPresenter>
    getSettingPresenterProvider;

  private Provider<com.bigkoo.pickerview.view.b>
    getPickerViewProvider;

  private Provider<com.solritec.highfive.mvp.presenter.FormPresenter>
    activePresenterProvider;

  private DaggerActiveComponent(ActiveComponentBuilder builder) {
    initialize(builder);
  }

  public static ActiveComponentBuilder builder() {
    return new ActiveComponentBuilder();
  }

  /**
   * Presenter factories capture the provider fields passed to them, so each view and model
   * provider is assigned before its presenter. contextProvider must also be assigned before the
   * picker that uses it.
   */
  private void initialize(final ActiveComponentBuilder builder) {
    this.activeViewProvider =
        DoubleCheck.provider(ActiveViewFactory.create(builder.activeModule));

    this.getRepositoryModelProvider =
        DoubleCheck.provider(RepositoryModelFactory.create(builder.activeModule));

    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.activityModule));

    this.verifyCodeViewProvider =
        DoubleCheck.provider(VerifyCodeViewFactory.create(builder.activeModule));

    this.changePhoneModelProvider =
        DoubleCheck.provider(VerifyCodeModelFactory.create(builder.activeModule));

    this.changePhonePresenterProvider =
        DoubleCheck.provider(
            VerifyCodePresenterFactory.create(
                builder.activeModule, verifyCodeViewProvider, changePhoneModelProvider));

    this.loginViewProvider =
        DoubleCheck.provider(LoginViewFactory.create(builder.activeModule));

    this.appModelProvider = DoubleCheck.provider(AppModelFactory.create(builder.activeModule));

    this.getSettingPresenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(builder.activeModule, loginViewProvider, appModelProvider));

    // Relies on contextProvider, which comes from the dialog module and is assigned above.
    this.getPickerViewProvider =
        DoubleCheck.provider(
            CountryCodePickerFactory.create(
                builder.activityModule, contextProvider));

    this.activePresenterProvider =
        DoubleCheck.provider(
            FormPresenterFactory.create(
                builder.activeModule, activeViewProvider, getRepositoryModelProvider));

    // Assigned last: nothing in this method reads it, only injection does.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ActiveActivity setActivity) {
    injectActiveActivity(setActivity);
  }

  /**
   * Three presenters are injected. A second call on the same component reuses the same memoized
   * presenters and picker.
   */
  private ActiveActivity injectActiveActivity(ActiveActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(
        instance, activePresenterProvider.get());
    ActiveActivity_MembersInjector.injectActivityConfig(
        instance, getPickerViewProvider.get());
    ActiveActivity_MembersInjector.injectCodePresenter(
        instance, changePhonePresenterProvider.get());
    ActiveActivity_MembersInjector.injectAccountPresenter(
        instance, getSettingPresenterProvider.get());
    // Fetched anew from the app component on each injection. A null result throws
    // NullPointerException with this message.
    ActiveActivity_MembersInjector.injectAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAppManager(),
                            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class ActiveComponentBuilder {
    private ActivityModule activeModule;

    private DialogModule activityModule;

    private com.solritec.highfive.di.app.AppComponent appComponent;

    private ActiveComponentBuilder() {
    }

    /**
     * Throws IllegalStateException for the first unset dependency, checked in order: activity
     * module, dialog module, app component.
     */
    public ActiveComponent build() {
      if (activeModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(
            DialogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.solritec.highfive.di.app.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerActiveComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build().
     */
    public ActiveComponentBuilder activeModule(ActivityModule activeModule) {
      this.activeModule = Preconditions.checkNotNull(activeModule);
      return this;
    }

    public ActiveComponentBuilder activityModule(DialogModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActiveComponentBuilder appComponent(com.solritec.highfive.di.app.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
