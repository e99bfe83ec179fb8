/*
 * Injects a ChangePhoneActivity with two presenters and a value of type b. All three come from a
 * FragmentModule and a DialogModule, with no parent component involved. The first presenter is
 * built from a NoticeView and a ChangePhoneModel, the second from a SettingsView and a
 * VerifyCodeModel, both drawn from the same FragmentModule. The b value is built from the
 * DialogModule and a cached Context. Every provider is wrapped in DoubleCheck, so each object is
 * made once per component and reused by later injections.
 */
package com.solritec.highfive.di.component;

import android.content.Context;

import com.bigkoo.pickerview.view.b;
import com.solritec.highfive.di.provider.FragmentModule;
import com.solritec.highfive.di.provider.ProvideVerifyCodeModelFactory;
import com.solritec.highfive.di.provider.ChangePhoneModelFactory;
import com.solritec.highfive.di.provider.ProvideVerifyCodePresenterFactory;
import com.solritec.highfive.di.provider.ChangePhonePresenterFactory;
import com.solritec.highfive.di.provider.ProvideSettingsViewFactory;
import com.solritec.highfive.di.provider.NoticeViewFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.model.contract.ChangePhoneModel;
import com.solritec.highfive.mvp.presenter.ChangePhonePresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.ChangePhoneActivity;
import com.solritec.highfive.mvp.view.activity.ChangePhoneActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.NoticeView;
import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangePhoneComponentImpl implements ChangePhoneInjector {
  private Provider<ChangePhonePresenter> presenterProvider;

  private Provider<NoticeView> viewProvider;

  private Provider<ChangePhoneModel> modelProvider;

  private Provider<b> pickerViewProvider;

  private Provider<Context> contextProvider;

  /**
   * A second presenter, kept separate from presenterProvider. It is built from
   * settingsViewProvider and verifyCodeModelProvider rather than from the notice view and
   * change-phone model.
   */
  private Provider<VerifyCodePresenter> codePresenterProvider;

  private Provider<SettingsView> settingsViewProvider;

  private Provider<VerifyCodeModel> verifyCodeModelProvider;

  private ChangePhoneComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each pair of inputs is assigned before the provider that depends on it. contextProvider
   * precedes pickerViewProvider, and the settings view and verify-code model precede
   * codePresenterProvider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(NoticeViewFactory.create(builder.changePhoneModule));
    this.modelProvider = DoubleCheck.provider(ChangePhoneModelFactory.create(builder.changePhoneModule));
    this.presenterProvider =
        DoubleCheck.provider(
            ChangePhonePresenterFactory.create(
                builder.changePhoneModule, viewProvider, modelProvider));
    // The Context is obtained once from the common module and then shared by every reader of this
    // provider, including the factory on the next line.
    this.contextProvider = DoubleCheck.provider(ContextFactory2.create(builder.commonModule));
    // Depends on contextProvider being set already. A null provider passed here would fail only
    // when pickerViewProvider.get() runs during injection.
    this.pickerViewProvider = DoubleCheck.provider(CountryCodePickerFactory.create(
        builder.commonModule, contextProvider));
    this.settingsViewProvider = DoubleCheck.provider(ProvideSettingsViewFactory.create(builder.changePhoneModule));
    this.verifyCodeModelProvider = DoubleCheck.provider(ProvideVerifyCodeModelFactory.create(builder.changePhoneModule));
    this.codePresenterProvider =
        DoubleCheck.provider(
            ProvideVerifyCodePresenterFactory.create(
                builder.changePhoneModule, settingsViewProvider, verifyCodeModelProvider));
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectMembers(activity);
  }

  /**
   * The base presenter goes through BaseActivityMembersInjector, while the b value and the
   * verify-code presenter go through the activity's own injector. Injecting twice reuses all three
   * objects.
   */
  private ChangePhoneActivity injectMembers(ChangePhoneActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    ChangePhoneActivity_MembersInjector.injectPickerView(instance, pickerViewProvider.get());
    ChangePhoneActivity_MembersInjector.injectCodePresenter(instance, codePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule changePhoneModule;

    private DialogModule commonModule;

    private Builder() {
    }

    /**
     * Only the two modules are required, because no binding here reads from a parent component. A
     * missing module fails with IllegalStateException naming its class, checked FragmentModule
     * first.
     */
    public ChangePhoneInjector build() {
      if (changePhoneModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneComponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException and returns this builder for chaining.
     */
    public Builder setChangePhoneModule(FragmentModule changePhoneModule) {
      this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
      return this;
    }

    public Builder setCommonModule(DialogModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
