/*
 * Wires LoginAccountActivity from two modules. AccountExistModule yields the view, repository and
 * presenter. DialogModule yields a Context, a b built from that Context, and the confirm and
 * common dialogs. initialize() wraps every factory in DoubleCheck, so one component returns the
 * same object for each type on every inject. inject() writes the presenter and the three
 * DialogModule products into the activity.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.bigkoo.pickerview.view.b;
import com.solritec.highfive.di.provider.AccountExistModelFactory;
import com.solritec.highfive.di.provider.AccountExistModule;
import com.solritec.highfive.di.provider.AccountExistPresenterFactory;
import com.solritec.highfive.di.provider.AccountExistViewFactory;
import com.solritec.highfive.di.providers.CommonDialogFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.CountryCodePickerFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.contract.AccountExistRepository;
import com.solritec.highfive.mvp.presenter.AccountExistPresenter;
import com.solritec.highfive.mvp.view.activity.LoginAccountActivity;
import com.solritec.highfive.mvp.view.activity.LoginAccountActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.PlayerView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerLoginAccountComponent implements LoginAccountInjector {
    private Provider<PlayerView> viewProvider;
    private Provider<AccountExistRepository> modelProvider;
    private Provider<AccountExistPresenter> presenterProvider;
    /**
     * Only consumed by pickerProvider; it is not injected into the activity itself.
     */
    private Provider<Context> contextProvider;
    /**
     * Built by CountryCodePickerFactory from dialogModule and contextProvider, and cached like the
     * rest.
     */
    private Provider<b> pickerProvider;
    private Provider<ConfirmDialog> confirmDialogProvider;
    private Provider<CommonDialog> commonDialogProvider;

    private DaggerLoginAccountComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        AccountExistViewFactory.create(builder.loginAccountModule));

        this.modelProvider =
                DoubleCheck.provider(AccountExistModelFactory.create(builder.loginAccountModule));

        // Needs viewProvider and modelProvider already assigned, since their current values are
        // passed as arguments here; placed earlier, the factory would be handed nulls.
        this.presenterProvider =
                DoubleCheck.provider(AccountExistPresenterFactory.create(builder.loginAccountModule, viewProvider, modelProvider));

        this.contextProvider =
                DoubleCheck.provider(
                        ContextFactory2.create(builder.dialogModule));

        // contextProvider must be set above for the same reason; both draw on the same
        // DialogModule instance.
        this.pickerProvider =
                DoubleCheck.provider(CountryCodePickerFactory.create(builder.dialogModule, contextProvider));

        this.confirmDialogProvider =
                DoubleCheck.provider(
                        ConfirmDialogFactory.create(builder.dialogModule));

        this.commonDialogProvider =
                DoubleCheck.provider(
                        CommonDialogFactory.create(builder.dialogModule));
    }

    @Override
    public void inject(LoginAccountActivity activity) {
        injectMembers(activity);
    }

    /**
     * Sets the presenter first through the shared base-activity injector, then the three
     * activity-specific fields. Objects returned by DoubleCheck here are not rebuilt on later
     * injects.
     */
    private LoginAccountActivity injectMembers(LoginAccountActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        LoginAccountActivityMembersInjector.injectPickerView(instance, pickerProvider.get());
        LoginAccountActivityMembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
        LoginAccountActivityMembersInjector.injectCommonDialog(instance, commonDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private AccountExistModule loginAccountModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Checks AccountExistModule before DialogModule, so with both missing the message names
         * only AccountExistModule. No AppComponent is required here.
         */
        public LoginAccountInjector build() {
            if (loginAccountModule == null) {
                throw new IllegalStateException(AccountExistModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginAccountComponent(this);
        }

        /**
         * checkNotNull rejects null immediately with NullPointerException; calling again replaces
         * the earlier module.
         */
        public Builder setLoginAccountModule(AccountExistModule loginAccountModule) {
            this.loginAccountModule = checkNotNull(loginAccountModule);
            return this;
        }

        /**
         * Stores the DialogModule behind the context, b, confirm-dialog and common-dialog
         * providers.
         */
        public Builder setAppModule(DialogModule dialogModule) {
            this.dialogModule = checkNotNull(dialogModule);
            return this;
        }
    }
}
