/*
 * Wires KnowWordActivity. The builder collects ShareModule, DialogModule and AppComponent, and
 * build() checks that all three are set. The constructor's initialize() then turns them into
 * providers. inject() pulls each value and writes it into the activity through the
 * members-injector helpers, in a fixed order. Values from the two modules go through memoizing
 * providers, while the speech evaluator and sound player are read from appComponent on every
 * inject. AppComponent also backs ServiceProvider and ModelProvider, which feed the user-info and
 * path factories.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.ImagePrefixFactory;
import com.solritec.highfive.di.provider.ShareModelFactory;
import com.solritec.highfive.di.provider.SharePresenterFactory;
import com.solritec.highfive.di.provider.ShareViewFactory;
import com.solritec.highfive.di.provider.ShareHelperFactory;
import com.solritec.highfive.di.provider.ShareModule;
import com.solritec.highfive.di.provider.UserInfoProviderFactory;
import com.solritec.highfive.di.provider.VideoPrefixFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.ShareHelper;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.impl.ShareModel;
import com.solritec.highfive.mvp.presenter.SharePresenter;
import com.solritec.highfive.mvp.view.activity.KnowWordActivity;
import com.solritec.highfive.mvp.view.activity.KnowWordActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.AccountView;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Builds the KnowWordActivity graph from ShareModule, DialogModule and AppComponent. Every
 * provider except the two AppComponent adapters is wrapped in DoubleCheck. One component instance
 * therefore hands out a single instance of each, shared by every activity it injects.
 */
public final class DaggerKnowWordComponent implements KnowWordInjector {
    private Provider<AccountView> viewProvider;
    private Provider<ShareModel> repositoryProvider;
    private Provider<SharePresenter> presenterProvider;
    private Provider<ConfirmDialog> confirmDialogProvider;
    private Provider<GetScoreDialog> getScoreDialogProvider;
    private Provider<ShareHelper> shareHelperProvider;
    /**
     * Kept because injectMembers asks it directly for the speech evaluator and sound player
     * instead of going through a stored provider.
     */
    private AppComponent appComponent;
    /**
     * Typed as the concrete ServiceProvider rather than Provider<UserManager>; it keeps no cache,
     * so each get() asks appComponent again.
     */
    private ServiceProvider userManagerProvider;
    private Provider<UserInfo> userInfoProvider;
    private ModelProvider appConfigHelperProvider;
    /**
     * Built by ImagePrefixFactory, while cacheDirPathProvider comes from VideoPrefixFactory; both
     * read the same appConfigHelperProvider.
     */
    private Provider<String> audioDirPathProvider;
    private Provider<String> cacheDirPathProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected any missing
     * input; initialize runs once here and nothing reassigns the providers afterwards.
     */
    private DaggerKnowWordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // viewProvider and repositoryProvider must be assigned before presenterProvider, because
        // their current field values are passed to the presenter factory; swapped, that factory
        // would receive null.
        this.viewProvider =
                DoubleCheck.provider(
                        ShareViewFactory.create(builder.knowWordModule));

        this.repositoryProvider =
                DoubleCheck.provider(ShareModelFactory.create(builder.knowWordModule));

        // DoubleCheck defers creation to the first get(), so no presenter is built here; the first
        // inject call triggers it.
        this.presenterProvider =
                DoubleCheck.provider(
                        SharePresenterFactory.create(
                                builder.knowWordModule, viewProvider, repositoryProvider));

        this.confirmDialogProvider =
                DoubleCheck.provider(ConfirmDialogFactory.create(builder.dialogModule));

        this.getScoreDialogProvider =
                DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));

        this.shareHelperProvider =
                DoubleCheck.provider(ShareHelperFactory.create(builder.knowWordModule));

        this.appComponent = builder.appComponent;

        // userManagerProvider must exist before userInfoProvider is created from it; the same
        // order holds for appConfigHelperProvider and the two path providers.
        this.userManagerProvider = new ServiceProvider(builder.appComponent);

        this.userInfoProvider =
                DoubleCheck.provider(UserInfoProviderFactory.create(builder.knowWordModule, userManagerProvider));

         this.appConfigHelperProvider = new ModelProvider(builder.appComponent);

        // Both path providers share one ModelProvider instance, but ModelProvider keeps nothing,
        // so each resolution goes back to appComponent.
        this.audioDirPathProvider =
                DoubleCheck.provider(ImagePrefixFactory.create(builder.knowWordModule, appConfigHelperProvider));

        this.cacheDirPathProvider =
                DoubleCheck.provider(VideoPrefixFactory.create(builder.knowWordModule, appConfigHelperProvider));
    }

    @Override
    public void inject(KnowWordActivity activity) {
        injectMembers(activity);
    }

    /**
     * Writes the presenter first, then the dialogs and share helper, then the AppComponent values,
     * then user info and paths. If getSpeechEvaluator() or getSoundPlayer() returns null,
     * checkNotNull throws NullPointerException at that point. The activity is then left with the
     * presenter, dialogs and share helper set and the later fields untouched.
     */
    private KnowWordActivity injectMembers(KnowWordActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        KnowWordActivityMembersInjector.injectPermissionDialog(instance, confirmDialogProvider.get());
        KnowWordActivityMembersInjector.injectScoreDialog(instance, getScoreDialogProvider.get());
        KnowWordActivityMembersInjector.injectShareHelper(instance, shareHelperProvider.get());
        // Unlike the other members, this value is fetched from appComponent on every inject;
        // whether repeated calls give the same object is up to AppComponent.
        KnowWordActivityMembersInjector.injectSpeechEvaluator(
                instance, checkNotNull(appComponent.getSpeechEvaluator(), "Cannot return null from a non-@Nullable component method"));
        KnowWordActivityMembersInjector.injectSoundHelper(
                instance, checkNotNull(appComponent.getSoundPlayer(), "Cannot return null from a non-@Nullable component method"));
        KnowWordActivityMembersInjector.injectUserInfo(instance, userInfoProvider.get());
        KnowWordActivityMembersInjector.injectAudioDirPath(instance, audioDirPathProvider.get());
        KnowWordActivityMembersInjector.injectCacheDirPath(instance, cacheDirPathProvider.get());
        return instance;
    }

    /**
     * Holds the three inputs until build(); setters replace any earlier value, so the last call
     * wins, and return this for chaining.
     */
    public static final class Builder {
        private ShareModule knowWordModule;
        private DialogModule dialogModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checked in the order
         * ShareModule, DialogModule, AppComponent. The builder is not cleared, so each further
         * build() gives a separate component with its own providers.
         */
        public KnowWordInjector build() {
            if (knowWordModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKnowWordComponent(this);
        }

        public Builder setKnowWordModule(ShareModule knowWordModule) {
            // checkNotNull throws NullPointerException at once on a null module, so build()'s
            // check only catches setters that were never called.
            this.knowWordModule = checkNotNull(knowWordModule);
            return this;
        }

        /**
         * Stores the DialogModule that feeds confirmDialogProvider and getScoreDialogProvider.
         */
        public Builder setAppModule(DialogModule dialogModule) {
            this.dialogModule = checkNotNull(dialogModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getUserModel() to Provider<UserManager> for UserInfoProviderFactory. It
     * holds no cache, so every get() calls appComponent again and throws NullPointerException if
     * that returns null.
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

    /**
     * Adapts AppComponent.getAppConfigHelper() as the AppConfigHelper that feeds both prefix factories.
     * Like ServiceProvider, it is unscoped.
     */
    private static class ModelProvider implements Provider<AppConfigHelper> {
        private final AppComponent appComponent;

        ModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfigHelper get() {
            return checkNotNull(appComponent.getAppConfigHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
