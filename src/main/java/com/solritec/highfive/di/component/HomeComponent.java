/*
 * Builds HomeActivity's dependencies from a MagazineModule, a DialogModule and an AppComponent.
 * build() checks all three, and configure() wires home and update presenter chains, the dialogs, a
 * magazine list and a user-info factory. Most providers are wrapped in DoubleCheck and cache their
 * first result. The user-info factory and the user model adapter are not cached: the adapter asks
 * the AppComponent for the user model on every get(). injectActivity sets nine members. The push
 * manager is fetched from the AppComponent at injection time, and a null result fails there rather
 * than being stored.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.MagazineListFactory;
import com.solritec.highfive.di.provider.HomeModelFactory;
import com.solritec.highfive.di.provider.MagazineModule;
import com.solritec.highfive.di.provider.HomePresenterFactory;
import com.solritec.highfive.di.provider.UpdateModelFactory;
import com.solritec.highfive.di.provider.UpdatePresenterFactory;
import com.solritec.highfive.di.provider.UpdateViewFactory;
import com.solritec.highfive.di.provider.HomeViewFactory;
import com.solritec.highfive.di.provider.UserInfoFactory2;
import com.solritec.highfive.di.providers.CommonDialogFactory;
import com.solritec.highfive.di.providers.ConfirmDialog2Factory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.ProgressDialogFactory;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.HomeRepository;
import com.solritec.highfive.mvp.model.contract.UpdateRepository;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.presenter.HomePresenter;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.mvp.view.activity.HomeActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.HomeView;
import com.solritec.highfive.mvp.view.contract.UpdateView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog2;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomeComponent implements HomeInjector {
    private Provider<HomeView> viewProvider;
    private Provider<HomeRepository> modelProvider;
    private Provider<HomePresenter> presenterProvider;
    private Provider<ConfirmDialog> confirmDialogProvider;
    private Provider<ConfirmDialog2> confirmDialog2Provider;
    /**
     * Stored as the bare factory rather than a DoubleCheck-wrapped Provider. The activity receives
     * this object itself, so nothing in this component caches what it produces.
     */
    private UserInfoFactory2 userInfoProvider;
    private Provider<List<MagazineRes>> magazineListProvider;
    private Provider<UpdateView> updateViewProvider;
    private Provider<UpdateRepository> updateModelProvider;
    private Provider<UpdatePresenter> updatePresenterProvider;
    private Provider<CommonDialog> commonDialogProvider;
    private Provider<ProgressDialog> progressDialogProvider;
    /**
     * Reads the user model from AppComponent on each get() with no caching, so it returns whatever
     * AppComponent gives at that moment.
     */
    private ModelProvider userModelProvider;
    /**
     * Kept so injectActivity can ask it for the push manager at injection time, after configure()
     * has finished.
     */
    private AppComponent appComponent;

    private HomeComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void configure(Builder builder) {
        viewProvider = DoubleCheck.provider(HomeViewFactory.create(builder.magazineModule));
        modelProvider = DoubleCheck.provider(HomeModelFactory.create(builder.magazineModule));
        presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.magazineModule, viewProvider, modelProvider));
        confirmDialogProvider = DoubleCheck.provider(ConfirmDialogFactory.create(builder.dialogModule));
        confirmDialog2Provider = DoubleCheck.provider(ConfirmDialog2Factory.create(builder.dialogModule));
        // userModelProvider must exist before the next line, which passes it to UserInfoFactory2.
        userModelProvider = new ModelProvider(builder.appComponent);
        userInfoProvider = UserInfoFactory2.create(builder.magazineModule, userModelProvider);
        magazineListProvider = DoubleCheck.provider(MagazineListFactory.create(builder.magazineModule));
        updateViewProvider = DoubleCheck.provider(UpdateViewFactory.create(builder.magazineModule));
        updateModelProvider = DoubleCheck.provider(UpdateModelFactory.create(builder.magazineModule));
        // The update presenter is built from the update view and model providers on the two lines
        // above, so those must come first.
        updatePresenterProvider = DoubleCheck.provider(UpdatePresenterFactory.create(builder.magazineModule, updateViewProvider, updateModelProvider));
        commonDialogProvider = DoubleCheck.provider(CommonDialogFactory.create(builder.dialogModule));
        progressDialogProvider = DoubleCheck.provider(ProgressDialogFactory.create(builder.dialogModule));
        // configure() itself reads builder.appComponent. This field is only needed later, in
        // injectActivity.
        appComponent = builder.appComponent;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        this.injectActivity(homeActivity);
    }

    private HomeActivity injectActivity(HomeActivity instance) {
        // The home presenter goes in through the base-activity injector. All other members go
        // through HomeActivity's own injector.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        HomeActivity_MembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
        HomeActivity_MembersInjector.injectConfirmDialog2(instance, confirmDialog2Provider.get());
        // Passes the factory object, not a value from get(), so the activity decides when to read
        // user info.
        HomeActivity_MembersInjector.injectUserInfoProvider(instance, userInfoProvider);
        HomeActivity_MembersInjector.injectMagazineList(instance, magazineListProvider.get());
        // The update presenter is the one passed to injectHomePresenter. The home presenter is
        // already set on the line above.
        HomeActivity_MembersInjector.injectHomePresenter(instance, updatePresenterProvider.get());
        HomeActivity_MembersInjector.injectCommonDialog(instance, commonDialogProvider.get());
        HomeActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
        // Not cached: each injection asks AppComponent again. A null push manager throws
        // NullPointerException with this message instead of leaving the member null.
        HomeActivity_MembersInjector.injectVersionModel(instance, Preconditions.checkNotNull(appComponent.getPushManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private MagazineModule magazineModule;
        private DialogModule dialogModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * All three inputs are mandatory. The first missing one throws IllegalStateException
         * naming its class, and the checks run in this order.
         */
        public HomeInjector build() {
            if (magazineModule == null) {
                throw new IllegalStateException(MagazineModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HomeComponent(this);
        }

        public HomeComponent.Builder magazineModule(MagazineModule magazineModule) {
            // A null argument fails here with NullPointerException, before build().
            this.magazineModule = Preconditions.checkNotNull(magazineModule);
            return this;
        }

        public HomeComponent.Builder appModule(DialogModule dialogModule) {
            // Supplies the DialogModule behind the confirm, common and progress dialogs. build()
            // rejects the builder without it.
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }

        public HomeComponent.Builder appComponent(AppComponent appComponent) {
            // Required because the user model and push manager are both read from this
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.getUserModel() to the Provider interface, so UserInfoFactory2 can take
     * it like any other provider.
     */
    private static class ModelProvider implements javax.inject.Provider<UserManager> {
        private final AppComponent appComponent;

        ModelProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserManager get() {
            // Each call asks AppComponent again. A null user model throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
