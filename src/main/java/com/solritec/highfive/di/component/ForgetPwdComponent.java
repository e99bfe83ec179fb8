package com.solritec.highfive.di.component;

import android.content.Context;

import com.solritec.highfive.di.provider.InfoSubmitPresenterFactory;
import com.solritec.highfive.di.provider.ProfileModule;
import com.solritec.highfive.di.provider.ProfileChatViewFactory;
import com.solritec.highfive.di.provider.ProfilePasswordResetModelFactory;
import com.solritec.highfive.di.provider.ProfilePersonModelFactory;
import com.solritec.highfive.di.provider.ProfileReportPresenterFactory;
import com.solritec.highfive.di.provider.ProfileReportViewFactory;
import com.solritec.highfive.di.provider.ProfileSettingsPresenterFactory;
import com.solritec.highfive.di.provider.ProfileSettingsViewFactory;
import com.solritec.highfive.di.provider.ProfileVerifyCodeModelFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.presenter.InfoSubmitPresenter;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.ForgetPwdActivity;
import com.solritec.highfive.mvp.view.activity.ForgetPwdActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ChatView;
import com.solritec.highfive.mvp.view.contract.ReportView;
import com.solritec.highfive.mvp.view.contract.SettingsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires a ForgetPwdActivity with three presenters, all from one ProfileModule. Each has its own
 * view and model providers. The DialogModule contributes a Context and the object from
 * CountryCodePickerFactory. Everything is cached per component by DoubleCheck.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ForgetPwdComponent implements ForgetPwdInjector {
    private Provider<ChatView> presenterProvider;
    /**
     * The three model providers are raw: ProfileModule gives each model under its imodel name,
     * while the presenter factories take the same object under a contract name.
     */
    private Provider modelProvider;
    private Provider<InfoSubmitPresenter> presenterProvider2;
    private Provider<Context> contextProvider;
    private Provider<com.bigkoo.pickerview.view.b> pickerViewProvider;
    private Provider<SettingsView> settingsViewProvider;
    private Provider settingsModelProvider;
    private Provider<VerifyCodePresenter> settingsPresenterProvider;
    private Provider<ReportView> reportViewProvider;
    private Provider reportModelProvider;
    private Provider<LoginPresenter> reportPresenterProvider;

    /**
     * Only Builder.build calls this, after checking both modules.
     */
    private ForgetPwdComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider is assigned after the view and model providers it is built from. For
     * the same reason contextProvider must come before pickerViewProvider. Providers passed to a
     * factory are taken by their current value, so a provider assigned later would be passed as
     * null.
     */
    private void configure(Builder builder) {
        presenterProvider = DoubleCheck.provider(ProfileChatViewFactory.create(builder.profileModule));
        modelProvider = DoubleCheck.provider(ProfilePasswordResetModelFactory.create(builder.profileModule));
        // Main presenter. It goes into the activity through the base-activity injector.
        presenterProvider2 = DoubleCheck.provider(InfoSubmitPresenterFactory.create(builder.profileModule, presenterProvider, modelProvider));
        contextProvider = DoubleCheck.provider(ContextFactory2.create(builder.dialogModule));
        pickerViewProvider = DoubleCheck.provider(CountryCodePickerFactory.create(builder.dialogModule, contextProvider));
        settingsViewProvider = DoubleCheck.provider(ProfileSettingsViewFactory.create(builder.profileModule));
        settingsModelProvider = DoubleCheck.provider(ProfileVerifyCodeModelFactory.create(builder.profileModule));
        // Injected as the code presenter below.
        settingsPresenterProvider = DoubleCheck.provider(ProfileSettingsPresenterFactory.create(builder.profileModule, settingsViewProvider, settingsModelProvider));
        reportViewProvider = DoubleCheck.provider(ProfileReportViewFactory.create(builder.profileModule));
        reportModelProvider = DoubleCheck.provider(ProfilePersonModelFactory.create(builder.profileModule));
        // Injected as the account presenter below.
        reportPresenterProvider = DoubleCheck.provider(ProfileReportPresenterFactory.create(builder.profileModule, reportViewProvider, reportModelProvider));
    }

    @Override
    public void inject(ForgetPwdActivity chatActivity) {
        this.injectActivity(chatActivity);
    }

    /**
     * The picker is resolved here, so its context is first requested from the DialogModule at
     * injection time, not when the component is built.
     */
    private ForgetPwdActivity injectActivity(ForgetPwdActivity intance) {
        BaseActivityMembersInjector.injectPresenter(intance, presenterProvider2.get());
        ForgetPwdActivity_MembersInjector.injectPickerView(intance, pickerViewProvider.get());
        ForgetPwdActivity_MembersInjector.injectCodePresenter(intance, settingsPresenterProvider.get());
        ForgetPwdActivity_MembersInjector.injectAccountPresenter(intance, reportPresenterProvider.get());
        return intance;
    }

    public static final class Builder {
        private ProfileModule profileModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Both modules are required. A missing one fails here with IllegalStateException naming
         * its class.
         */
        public ForgetPwdInjector build() {
            if (profileModule == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new ForgetPwdComponent(this);
        }

        /**
         * Null is rejected immediately. A later call replaces the module.
         */
        public ForgetPwdComponent.Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        /**
         * Named appModule, this setter takes the DialogModule that supplies the context and the
         * picker.
         */
        public ForgetPwdComponent.Builder appModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }
    }
}
