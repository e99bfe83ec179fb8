/*
 * Wires RankActivity from RankModule, DialogModule and AppComponent. RankModule supplies the view,
 * model, presenter and user info, and DialogModule supplies the audio-play dialog. AppComponent is
 * used only through ServiceProvider, which hands its UserManager to the user-info factory.
 * DoubleCheck caches everything except ServiceProvider. inject() writes the presenter, dialog and
 * user info into the activity in that order.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.RankModelFactory;
import com.solritec.highfive.di.provider.RankModule;
import com.solritec.highfive.di.provider.RankPresenterFactory;
import com.solritec.highfive.di.provider.UserInfoFactory3;
import com.solritec.highfive.di.provider.RankViewFactory;
import com.solritec.highfive.di.providers.AudioPlayDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.contract.RankModel;
import com.solritec.highfive.mvp.presenter.RankPresenter;
import com.solritec.highfive.mvp.view.activity.RankActivity;
import com.solritec.highfive.mvp.view.activity.RankActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.RankView;
import com.solritec.highfive.mvp.view.widget.dialog.AudioPlayDialog;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerRankComponent implements RankInjector {
    private Provider<RankView> viewProvider;
    private Provider<RankModel> modelProvider;
    private Provider<RankPresenter> presenterProvider;
    private Provider<AudioPlayDialog> audioPlayDialogProvider;
    /**
     * Holds no cache: each get() asks appComponent.getUserModel() again.
     */
    private ServiceProvider userManagerProvider;
    /**
     * Cached by DoubleCheck, so the first UserInfo built is the one every later inject of this
     * component receives.
     */
    private Provider<UserInfo> userInfoProvider;

    private DaggerRankComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Dependencies are assigned before their users: view and model before the presenter,
     * userManagerProvider before userInfoProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        RankViewFactory.create(builder.rankModule));

        this.modelProvider =
                DoubleCheck.provider(RankModelFactory.create(builder.rankModule));

        // Presenter, dialog and user-info objects are not created during initialize; DoubleCheck
        // builds each at its first get() during inject.
        this.presenterProvider =
                DoubleCheck.provider(
                        RankPresenterFactory.create(
                                builder.rankModule, viewProvider, modelProvider));

        this.audioPlayDialogProvider =
                DoubleCheck.provider(
                        AudioPlayDialogFactory.create(builder.dialogModule));

        // The AppComponent is not stored as a field of this component; only this adapter keeps a
        // reference to it.
        this.userManagerProvider = new ServiceProvider(builder.appComponent);

        this.userInfoProvider =
                DoubleCheck.provider(UserInfoFactory3.create(builder.rankModule, userManagerProvider));
    }

    @Override
    public void inject(RankActivity rankActivity) {
        injectMembers(rankActivity);
    }

    /**
     * Writes the presenter first through the shared base-activity injector, then the two
     * RankActivity fields.
     */
    private RankActivity injectMembers(RankActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        RankActivityMembersInjector.injectAudioDialog(instance, audioPlayDialogProvider.get());
        RankActivityMembersInjector.injectUserInfo(instance, userInfoProvider.get());
        return instance;
    }

    public static final class Builder {
        private RankModule rankModule;
        private DialogModule dialogModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks in the order RankModule, DialogModule, AppComponent and throws
         * IllegalStateException for the first one missing. AppComponent is required even though
         * only ServiceProvider uses it.
         */
        public RankInjector build() {
            if (rankModule == null) {
                throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRankComponent(this);
        }

        public Builder setRankModule(RankModule rankModule) {
            this.rankModule = checkNotNull(rankModule);
            return this;
        }

        /**
         * Stores the DialogModule used only for audioPlayDialogProvider.
         */
        public Builder setAppModule(DialogModule dialogModule) {
            this.dialogModule = checkNotNull(dialogModule);
            return this;
        }

        /**
         * checkNotNull rejects null here with NullPointerException.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getUserModel() to Provider<UserManager>; a null result throws
     * NullPointerException with a message.
     */
    private static class ServiceProvider implements Provider<UserManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserManager get() {
            return checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
