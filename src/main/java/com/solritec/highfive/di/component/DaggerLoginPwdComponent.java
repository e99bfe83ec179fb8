/*
 * Wires LoginPwdActivity from one LoginModule: initialize() builds cached view and model providers
 * and feeds them into the presenter factory, and inject() sets only the presenter on the activity.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.provider.LoginModelFactory;
import com.solritec.highfive.di.provider.LoginModule;
import com.solritec.highfive.di.provider.LoginPwdPresenterFactory;
import com.solritec.highfive.di.provider.LoginViewFactory;
import com.solritec.highfive.mvp.model.contract.PersonModel;
import com.solritec.highfive.mvp.presenter.LoginPresenter;
import com.solritec.highfive.mvp.view.activity.LoginPwdActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ReportView;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerLoginPwdComponent implements LoginPwdInjector {
    private Provider<ReportView> viewProvider;
    private Provider<PersonModel> modelProvider;
    private Provider<LoginPresenter> presenterProvider;

    private DaggerLoginPwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        LoginViewFactory.create(builder.loginPwdModule));

        this.modelProvider =
                DoubleCheck.provider(LoginModelFactory.create(builder.loginPwdModule));

        // Created after viewProvider and modelProvider because it receives those provider objects;
        // placed earlier, it would get nulls. DoubleCheck builds the presenter on the first
        // inject, and every later inject of this component receives that same presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        LoginPwdPresenterFactory.create(
                                builder.loginPwdModule, viewProvider, modelProvider));
    }

    @Override
    public void inject(LoginPwdActivity activity) {
        injectMembers(activity);
    }

    /**
     * Only the presenter is injected; the view and model providers are reached only through the
     * presenter factory.
     */
    private LoginPwdActivity injectMembers(LoginPwdActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private LoginModule loginPwdModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException with LoginModule's canonical name when setLoginPwdModule
         * was never called. Each call makes a new component with fresh providers.
         */
        public LoginPwdInjector build() {
            if (loginPwdModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginPwdComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException rather than later in build().
         */
        public Builder setLoginPwdModule(LoginModule loginPwdModule) {
            this.loginPwdModule = checkNotNull(loginPwdModule);
            return this;
        }
    }
}
