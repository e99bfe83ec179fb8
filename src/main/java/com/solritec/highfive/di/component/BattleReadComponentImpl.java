/*
 * Injects a BattleReadActivity. The Builder gathers an ApiModule, a DialogModule and the parent
 * AppComponent, and the private constructor turns them into providers once. inject then pulls one
 * object from each provider and writes it into the activity's fields. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards. The
 * two parent-backed providers and the sound player and speech evaluator lookups ask the
 * AppComponent again on every call. Any null the parent returns is rejected with a
 * NullPointerException during injection.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.ApiModule;
import com.solritec.highfive.di.provider.ApiUserInfoFactory;
import com.solritec.highfive.di.provider.BaseUrlFactory;
import com.solritec.highfive.di.provider.BattleReadPresenterFactory;
import com.solritec.highfive.di.provider.ReadingModelFactory;
import com.solritec.highfive.di.provider.ReadingViewFactory;
import com.solritec.highfive.di.provider.ImageUrlFactory;
import com.solritec.highfive.di.providers.BattleResultDialogFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.ReadingModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.BattleReadPresenter;
import com.solritec.highfive.mvp.view.activity.BattleReadActivity;
import com.solritec.highfive.mvp.view.activity.BattleReadActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ReadingView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BattleReadComponentImpl implements BattleReadInjector {
  /**
   * Read only by injectMembers, which takes the sound player and speech evaluator straight from
   * the parent on each injection instead of through a cached provider.
   */
  private AppComponent parentComponent;

  /**
   * Holds the presenter built from the view and model providers below, so the presenter and any
   * other reader of those providers see the same view and model instances.
   */
  private Provider<BattleReadPresenter> presenterProvider;

  private Provider<ReadingView> viewProvider;

  private Provider<ReadingModel> modelProvider;

  private Provider<BattleResultDialog> battleResultDialogProvider;

  private Provider<ConfirmDialog> confirmDialogProvider;

  private Provider<GetScoreDialog> getScoreDialogProvider;

  private Provider<UserInfo> userInfoProvider;

  private UserManagerProvider userManagerProvider;

  private AppConfigHelperProvider appConfigHelperProvider;

  private Provider<String> audioDirProvider;

  private Provider<String> mergeDirProvider;

  private BattleReadComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields passed to it at this
   * moment. The view and model must be set before the presenter, userManagerProvider before
   * userInfoProvider, and appConfigHelperProvider before the two String providers. Reordering
   * would hand a factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(ReadingViewFactory.create(builder.battleReadModule));
    this.modelProvider = DoubleCheck.provider(ReadingModelFactory.create(builder.battleReadModule));
    this.presenterProvider =
        DoubleCheck.provider(
            BattleReadPresenterFactory.create(
                builder.battleReadModule, viewProvider, modelProvider));
    this.battleResultDialogProvider =
        DoubleCheck.provider(BattleResultDialogFactory.create(builder.commonModule));
    this.confirmDialogProvider =
        DoubleCheck.provider(ConfirmDialogFactory.create(builder.commonModule));
    this.getScoreDialogProvider =
        DoubleCheck.provider(GetScoreDialogFactory.create(builder.commonModule));
    // This provider is not wrapped in DoubleCheck, so every get() asks the parent for its user
    // model again. Only the UserInfo built from it is cached.
    this.userManagerProvider = new UserManagerProvider(builder.parentComponent);
    this.userInfoProvider = DoubleCheck.provider(ApiUserInfoFactory.create(
        builder.battleReadModule, userManagerProvider));
    this.parentComponent = builder.parentComponent;
    this.appConfigHelperProvider = new AppConfigHelperProvider(builder.parentComponent);
    // Both String providers are built from the module and the config helper provider. Because
    // DoubleCheck caches the resulting string, the config helper is consulted only on the first
    // get() of each.
    this.audioDirProvider = DoubleCheck.provider(BaseUrlFactory.create(builder.battleReadModule, appConfigHelperProvider));
    this.mergeDirProvider = DoubleCheck.provider(ImageUrlFactory.create(builder.battleReadModule, appConfigHelperProvider));
  }

  @Override
  public void inject(BattleReadActivity activity) {
    injectMembers(activity);
  }

  /**
   * A second inject on the same component reuses the cached objects. For example, after inject(a1)
   * then inject(a2), both activities hold the same presenter, dialogs, UserInfo and strings.
   */
  private BattleReadActivity injectMembers(BattleReadActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    BattleReadActivity_MembersInjector.injectBattleResultDialog(instance, battleResultDialogProvider.get());
    BattleReadActivity_MembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
    BattleReadActivity_MembersInjector.injectGetScoreDialog(instance, getScoreDialogProvider.get());
    BattleReadActivity_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    // The sound player goes to the battleModel field and the speech evaluator to its own field.
    // Both are fetched from the parent on every injection, and a null result throws
    // NullPointerException with the quoted message.
    BattleReadActivity_MembersInjector.injectBattleModel(instance, Preconditions.checkNotNull(parentComponent.getSoundPlayer(), "Cannot return null from a non-@Nullable component method"));
    BattleReadActivity_MembersInjector.injectSpeechEvaluator(instance, Preconditions.checkNotNull(parentComponent.getSpeechEvaluator(), "Cannot return null from a non-@Nullable component method"));
    // The string from audioDirProvider is written to textOne and the string from mergeDirProvider
    // to textTwo.
    BattleReadActivity_MembersInjector.injectTextOne(instance, audioDirProvider.get());
    BattleReadActivity_MembersInjector.injectTextTwo(instance, mergeDirProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs that build() requires. Each setter rejects null at once, and calling
   * a setter again replaces the value stored earlier.
   */
  public static final class Builder {
    private ApiModule battleReadModule;

    private DialogModule commonModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    /**
     * A missing module fails with IllegalStateException naming its class, e.g.
     * "com.solritec.highfive.di.provider.ApiModule must be set". Each call returns a new
     * component with its own cached instances.
     */
    public BattleReadInjector build() {
      if (battleReadModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BattleReadComponentImpl(this);
    }

    /**
     * Throws NullPointerException on null and returns this builder, so calls can be chained.
     */
    public Builder setBattleReadModule(ApiModule battleReadModule) {
      this.battleReadModule = Preconditions.checkNotNull(battleReadModule);
      return this;
    }

    public Builder setCommonModule(DialogModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's getUserModel() to a Provider with no caching of its own, and fails with
   * NullPointerException if the parent returns null.
   */
  private static class UserManagerProvider implements Provider<UserManager> {
    private final AppComponent parentComponent;

    UserManagerProvider(AppComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public UserManager get() {
      return Preconditions.checkNotNull(parentComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigHelperProvider implements Provider<AppConfigHelper> {
    private final AppComponent parentComponent;

    AppConfigHelperProvider(AppComponent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public AppConfigHelper get() {
      // The parent's getAppConfigHelper() serves as the AppConfigHelper here. It is looked up again on
      // every get().
      return Preconditions.checkNotNull(parentComponent.getAppConfigHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
