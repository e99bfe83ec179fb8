/*
 * Wires ForgetPwdActivity from a ProfileModule and a DialogModule. configure() builds three view,
 * model and presenter chains from the profile module, and a context-to-picker chain from the
 * dialog module, where the context provider feeds the picker provider. injectActivity gives the
 * activity the base presenter, the picker view, a code presenter and an account presenter. Every
 * provider is wrapped in DoubleCheck, so each object is created on its first get() and reused for
 * the life of the component. The rawtypes and unchecked suppression covers the untyped model
 * providers passed into typed presenter factories.
 */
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

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ForgetPwdComponent implements ForgetPwdInjector {
    private Provider<ChatView> viewProvider;
    /**
     * The three model providers are raw: ProfileModule gives each model under its imodel name,
     * while the presenter factories take the same object under a contract name.
     */
    private Provider modelProvider;
    private Provider<InfoSubmitPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private Provider<com.bigkoo.pickerview.view.b> pickerViewProvider;
    private Provider<SettingsView> settingsViewProvider;
    // These raw model providers are used only as inputs to the presenter factories below, never
    // injected directly.
    private Provider verifyCodeModelProvider;
    private Provider<VerifyCodePresenter> codePresenterProvider;
    private Provider<ReportView> reportViewProvider;
    private Provider personModelProvider;
    private Provider<LoginPresenter> loginPresenterProvider;

    private ForgetPwdComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void configure(Builder builder) {
        viewProvider = DoubleCheck.provider(ProfileChatViewFactory.create(builder.profileModule));
        modelProvider = DoubleCheck.provider(ProfilePasswordResetModelFactory.create(builder.profileModule));
        // Uses the chat view and password-reset model providers assigned just above. Keep those
        // two lines first, or this factory receives null.
        presenterProvider = DoubleCheck.provider(InfoSubmitPresenterFactory.create(builder.profileModule, viewProvider, modelProvider));
        // The context provider must be assigned before the picker provider, because the picker
        // factory is handed it here.
        contextProvider = DoubleCheck.provider(ContextFactory2.create(builder.dialogModule));
        pickerViewProvider = DoubleCheck.provider(CountryCodePickerFactory.create(builder.dialogModule, contextProvider));
        settingsViewProvider = DoubleCheck.provider(ProfileSettingsViewFactory.create(builder.profileModule));
        verifyCodeModelProvider = DoubleCheck.provider(ProfileVerifyCodeModelFactory.create(builder.profileModule));
        // The settings presenter factory builds codePresenterProvider from the settings view and
        // verify-code model providers. Both must be assigned above this line.
        codePresenterProvider = DoubleCheck.provider(ProfileSettingsPresenterFactory.create(builder.profileModule, settingsViewProvider, verifyCodeModelProvider));
        reportViewProvider = DoubleCheck.provider(ProfileReportViewFactory.create(builder.profileModule));
        personModelProvider = DoubleCheck.provider(ProfilePersonModelFactory.create(builder.profileModule));
        // The report presenter factory builds loginPresenterProvider from the report view and
        // person model providers assigned just above it.
        loginPresenterProvider = DoubleCheck.provider(ProfileReportPresenterFactory.create(builder.profileModule, reportViewProvider, personModelProvider));
    }

    @Override
    public void inject(ForgetPwdActivity forgetPwdActivity) {
        // The activity is filled in place, so the returned instance is dropped.
        this.injectActivity(forgetPwdActivity);
    }

    private ForgetPwdActivity injectActivity(ForgetPwdActivity instance) {
        // Only four providers are read here. The other seven are used only as inputs to the
        // presenter and picker factories.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        ForgetPwdActivity_MembersInjector.injectPickerView(instance, pickerViewProvider.get());
        ForgetPwdActivity_MembersInjector.injectCodePresenter(instance, codePresenterProvider.get());
        // The account presenter slot receives the LoginPresenter from loginPresenterProvider.
        ForgetPwdActivity_MembersInjector.injectAccountPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ProfileModule profileModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Both modules must be set, since configure() reads profileModule for nine providers and
         * dialogModule for two. A missing one throws IllegalStateException naming it.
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

        public ForgetPwdComponent.Builder profileModule(ProfileModule profileModule) {
            // Fails at once with NullPointerException on null, before build() is reached.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public ForgetPwdComponent.Builder appModule(DialogModule dialogModule) {
            // Supplies the DialogModule that yields the context and the picker view. build()
            // requires it.
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }
    }
}
