/*
 * Builds the dependency graph for ActiveActivity from an ActivityModule, a DialogModule and an
 * AppComponent, and writes the results into the activity. The builder will not build until all
 * three are set. The constructor then runs initialize once, wrapping every module factory in
 * DoubleCheck so each binding is made at most once per component. Presenter providers are composed
 * from view and model providers assigned earlier in initialize. inject reads each provider in a
 * fixed order and fetches the countdown manager from the AppComponent on every call.
 */
package com.solritec.highfive.di.component;

import android.content.Context;

import com.solritec.highfive.di.provider.ActivityModule;
import com.solritec.highfive.di.provider.AppModelFactory;
import com.solritec.highfive.di.provider.ErrorViewFactory;
import com.solritec.highfive.di.provider.FormPresenterFactory;
import com.solritec.highfive.di.provider.LoginPresenterFactory;
import com.solritec.highfive.di.module.provider.ReportViewFactory;
import com.solritec.highfive.di.provider.RepositoryModelFactory;
import com.solritec.highfive.di.module.provider.FragmentModelFactory;
import com.solritec.highfive.di.module.activity.VerifyCodePresenterFactory;
import com.solritec.highfive.di.provider.SettingsViewFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.view.activity.ActiveActivity;
import com.solritec.highfive.mvp.view.activity.ActiveActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActiveComponent implements ActiveActivityInjector {
  /**
   * Supplies the ErrorView from the ActivityModule; it is the view input of the FormPresenter
   * built at the end of initialize.
   */
  private Provider<com.solritec.highfive.mvp.view.contract.ErrorView>
    activeViewProvider;

  /**
   * Raw: RepositoryModelFactory gives the model under the name imodel.ActiveModel, while
   * FormPresenterFactory takes the same object as contract.ActiveModel.
   */
  @SuppressWarnings("rawtypes")
  private Provider
    activeModelProvider;

  /**
   * Copied from the builder, which has checked it is non-null; inject calls getCountDownManager on
   * it each time.
   */
  private com.solritec.highfive.di.app.AppComponent appComponent;

  private Provider<Context> contextProvider;

  private Provider<com.solritec.highfive.mvp.view.contract.SettingsView>
    settingsViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.VerifyCodeModel>
    verifyCodeModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.VerifyCodePresenter>
    codePresenterProvider;

  private Provider<com.solritec.highfive.mvp.view.contract.ReportView>
    reportViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.PersonModel>
    personModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.LoginPresenter>
    loginPresenterProvider;

  /**
   * Built by CountryCodePickerFactory from the DialogModule and contextProvider, and injected as
   * the activity's pickerView.
   */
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
   * The unchecked suppression covers passing the raw activeModelProvider into
   * FormPresenterFactory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActiveComponentBuilder builder) {
    // Each DoubleCheck wrapper keeps its first get() result, so repeated injections through one
    // component share the same views, models and presenters.
    this.activeViewProvider =
        DoubleCheck.provider(ErrorViewFactory.create(builder.activeModule));

    this.activeModelProvider =
        DoubleCheck.provider(RepositoryModelFactory.create(builder.activeModule));

    this.contextProvider =
        DoubleCheck.provider(ContextFactory2.create(builder.dialogModule));

    this.settingsViewProvider =
        DoubleCheck.provider(SettingsViewFactory.create(builder.activeModule));

    this.verifyCodeModelProvider =
        DoubleCheck.provider(FragmentModelFactory.create(builder.activeModule));

    // settingsViewProvider and verifyCodeModelProvider must already be assigned here; reading
    // either field before its assignment would hand the factory null.
    this.codePresenterProvider =
        DoubleCheck.provider(
            VerifyCodePresenterFactory.create(
                builder.activeModule, settingsViewProvider, verifyCodeModelProvider));

    this.reportViewProvider =
        DoubleCheck.provider(ReportViewFactory.create(builder.activeModule));

    this.personModelProvider = DoubleCheck.provider(AppModelFactory.create(builder.activeModule));

    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(builder.activeModule, reportViewProvider, personModelProvider));

    this.getPickerViewProvider =
        DoubleCheck.provider(
            CountryCodePickerFactory.create(
                builder.dialogModule, contextProvider));

    this.activePresenterProvider =
        DoubleCheck.provider(
            FormPresenterFactory.create(
                builder.activeModule, activeViewProvider, activeModelProvider));

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ActiveActivity activeActivity) {
    injectActiveActivity(activeActivity);
  }

  /**
   * Injects the base presenter, picker view, verify-code presenter, login presenter and countdown
   * manager in that order, then returns the instance it was given.
   */
  private ActiveActivity injectActiveActivity(ActiveActivity instance) {
    BaseActivityMembersInjector.injectPresenter(
        instance, activePresenterProvider.get());
    ActiveActivity_MembersInjector.injectPickerView(
        instance, getPickerViewProvider.get());
    ActiveActivity_MembersInjector.injectCodePresenter(
        instance, codePresenterProvider.get());
    ActiveActivity_MembersInjector.injectAccountPresenter(
        instance, loginPresenterProvider.get());
    // The manager is requested on every injection and is not cached; a null result throws
    // NullPointerException with this message instead of leaving the field empty.
    ActiveActivity_MembersInjector.injectActivityConfig(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCountDownManager(),
                            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the three inputs. Setters may be called in any order, and a repeated call replaces
   * the earlier value.
   */
  public static final class ActiveComponentBuilder {
    private ActivityModule activeModule;

    private DialogModule dialogModule;

    private com.solritec.highfive.di.app.AppComponent appComponent;

    private ActiveComponentBuilder() {
    }

    /**
     * Checks ActivityModule, then DialogModule, then AppComponent, so with all three missing the
     * error names ActivityModule. Each call creates a separate component with its own cached
     * instances.
     */
    public ActiveActivityInjector build() {
      if (activeModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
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
      return new DaggerActiveComponent(this);
    }

    public ActiveComponentBuilder activeModule(ActivityModule activeModule) {
      // checkNotNull throws NullPointerException on null at once, so build() only ever sees a
      // module that was never set.
      this.activeModule = Preconditions.checkNotNull(activeModule);
      return this;
    }

    /**
     * Stores the DialogModule that feeds the context and picker providers.
     */
    public ActiveComponentBuilder activityModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public ActiveComponentBuilder appComponent(com.solritec.highfive.di.app.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
