package com.solritec.highfive.di.component;

import android.content.Context;

import com.solritec.highfive.di.provider.ProfileModelFactory;
import com.solritec.highfive.di.provider.ProfileModule;
import com.solritec.highfive.di.provider.ProfilePresenterFactory;
import com.solritec.highfive.di.provider.ProfileReportModelFactory;
import com.solritec.highfive.di.provider.ProfileReportPresenterFactory;
import com.solritec.highfive.di.provider.ProfileReportViewFactory;
import com.solritec.highfive.di.provider.ProfileSettingsModelFactory;
import com.solritec.highfive.di.provider.ProfileSettingsPresenterFactory;
import com.solritec.highfive.di.provider.ProfileSettingsViewFactory;
import com.solritec.highfive.di.provider.ProfileViewFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.contract.ForgetPwdModel;
import com.solritec.highfive.mvp.model.contract.ReportModel;
import com.solritec.highfive.mvp.model.contract.SettingsModel;
import com.solritec.highfive.mvp.presenter.ForgetPwdPresenter;
import com.solritec.highfive.mvp.presenter.ReportPresenter;
import com.solritec.highfive.mvp.presenter.SettingsPresenter;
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
public final class ForgetPwdComponent implements ForgetPwdInjector {
    private Provider<ChatView> presenterProvider;
    private Provider<ForgetPwdModel> modelProvider;
    private Provider<ForgetPwdPresenter> presenterProvider2;
    private Provider<Context> contextProvider;
    private Provider<com.bigkoo.pickerview.view.b> pickerViewProvider;
    private Provider<SettingsView> settingsViewProvider;
    private Provider<SettingsModel> settingsModelProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<ReportView> reportViewProvider;
    private Provider<ReportModel> reportModelProvider;
    private Provider<ReportPresenter> reportPresenterProvider;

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
        presenterProvider = DoubleCheck.provider(ProfileViewFactory.create(builder.profileModule));
        modelProvider = DoubleCheck.provider(ProfileModelFactory.create(builder.profileModule));
        // Main presenter. It goes into the activity through the base-activity injector.
        presenterProvider2 = DoubleCheck.provider(ProfilePresenterFactory.create(builder.profileModule, presenterProvider, modelProvider));
        contextProvider = DoubleCheck.provider(ContextFactory2.create(builder.dialogModule));
        pickerViewProvider = DoubleCheck.provider(CountryCodePickerFactory.create(builder.dialogModule, contextProvider));
        settingsViewProvider = DoubleCheck.provider(ProfileSettingsViewFactory.create(builder.profileModule));
        settingsModelProvider = DoubleCheck.provider(ProfileSettingsModelFactory.create(builder.profileModule));
        // Injected as the code presenter below.
        settingsPresenterProvider = DoubleCheck.provider(ProfileSettingsPresenterFactory.create(builder.profileModule, settingsViewProvider, settingsModelProvider));
        reportViewProvider = DoubleCheck.provider(ProfileReportViewFactory.create(builder.profileModule));
        reportModelProvider = DoubleCheck.provider(ProfileReportModelFactory.create(builder.profileModule));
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
