/*
 * Wires RegisterActivity with two presenter chains drawn from one LoginRegisterModule. One chain
 * builds the registration presenter and the other the verify-code presenter, each from its own
 * view and model providers. DialogModule adds a Context and a b built from it. All providers are
 * cached by DoubleCheck. inject() sets the base presenter, the b and the verify-code presenter.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.bigkoo.pickerview.view.b;
import com.solritec.highfive.di.provider.LoginRegisterModelFactory;
import com.solritec.highfive.di.provider.LoginRegisterModule;
import com.solritec.highfive.di.provider.LoginRegisterPresenterFactory;
import com.solritec.highfive.di.provider.LoginRegisterViewFactory;
import com.solritec.highfive.di.provider.VerifyCodeModelFactory;
import com.solritec.highfive.di.provider.VerifyCodePresenterFactory;
import com.solritec.highfive.di.provider.VerifyCodeViewFactory;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.contract.LoginRegisterModel;
import com.solritec.highfive.mvp.model.contract.VerifyCodeModel;
import com.solritec.highfive.mvp.presenter.LoginRegisterPresenter;
import com.solritec.highfive.mvp.presenter.VerifyCodePresenter;
import com.solritec.highfive.mvp.view.activity.RegisterActivity;
import com.solritec.highfive.mvp.view.activity.RegisterActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.SettingsView;
import com.solritec.highfive.mvp.view.contract.StudyView;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterInjector {
    private Provider<StudyView> viewProvider;
    private Provider<LoginRegisterModel> modelProvider;
    /**
     * Goes into the activity through the base-activity injector, while verifyCodePresenterProvider
     * goes through the RegisterActivity injector.
     */
    private Provider<LoginRegisterPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private Provider<b> pickerProvider;
    /**
     * The verify-code chain has its own view and model providers, separate from the registration
     * chain's.
     */
    private Provider<SettingsView> verifyCodeViewProvider;
    private Provider<VerifyCodeModel> verifyCodeModelProvider;
    private Provider<VerifyCodePresenter> verifyCodePresenterProvider;

    private DaggerRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        LoginRegisterViewFactory.create(builder.registerModule));

        this.modelProvider =
                DoubleCheck.provider(
                        LoginRegisterModelFactory.create(builder.registerModule));

        // Needs viewProvider and modelProvider assigned above, since those field values are passed
        // right here; reordered, the factory would get null.
        this.presenterProvider =
                DoubleCheck.provider(
                        LoginRegisterPresenterFactory.create(builder.registerModule, viewProvider, modelProvider));

        this.contextProvider =
                DoubleCheck.provider(
                        ContextFactory2.create(builder.dialogModule));

        // Depends on contextProvider, so that assignment must come first.
        this.pickerProvider =
                DoubleCheck.provider(CountryCodePickerFactory.create(builder.dialogModule, contextProvider));

        this.verifyCodeViewProvider =
                DoubleCheck.provider(
                        VerifyCodeViewFactory.create(builder.registerModule));

        this.verifyCodeModelProvider =
                DoubleCheck.provider(
                        VerifyCodeModelFactory.create(builder.registerModule));

        // The same ordering rule applies: the two verify-code providers must be set before this
        // call.
        this.verifyCodePresenterProvider =
                DoubleCheck.provider(
                        VerifyCodePresenterFactory.create(
                                builder.registerModule, verifyCodeViewProvider, verifyCodeModelProvider));
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectMembers(activity);
    }

    /**
     * contextProvider and the view and model providers are never read here; they are reached only
     * through the factories built in initialize().
     */
    private RegisterActivity injectMembers(RegisterActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        RegisterActivityMembersInjector.injectPickerView(instance, pickerProvider.get());
        RegisterActivityMembersInjector.injectVerifyCode(instance, verifyCodePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private LoginRegisterModule registerModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Checks LoginRegisterModule first, then DialogModule, and throws IllegalStateException
         * for the first one missing, so only that one is reported.
         */
        public RegisterInjector build() {
            if (registerModule == null) {
                throw new IllegalStateException(LoginRegisterModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        /**
         * Null fails immediately with NullPointerException; a later call replaces the stored
         * module.
         */
        public Builder setRegisterModule(LoginRegisterModule registerModule) {
            this.registerModule = checkNotNull(registerModule);
            return this;
        }

        /**
         * Stores the DialogModule behind contextProvider and pickerProvider.
         */
        public Builder setAppModule(DialogModule dialogModule) {
            this.dialogModule = checkNotNull(dialogModule);
            return this;
        }
    }
}
