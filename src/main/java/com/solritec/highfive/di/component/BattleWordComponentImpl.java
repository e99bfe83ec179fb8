/*
 * Injects a BattleWordActivity with a presenter, two dialogs, the user's UserInfo and the parent's
 * sound player. The Builder gathers a ListeningModule, a DialogModule and the parent AppComponent,
 * and the constructor builds the providers once. DoubleCheck-wrapped providers create their object
 * on the first get() and return it again on later calls. The user manager and the sound player are
 * fetched from the parent each time they are needed.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.ListeningModelFactory;
import com.solritec.highfive.di.provider.ListeningModule;
import com.solritec.highfive.di.provider.ViewFactory;
import com.solritec.highfive.di.provider.PresenterFactory;
import com.solritec.highfive.di.provider.UserInfoFactory;
import com.solritec.highfive.di.providers.BattleResultDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.ListeningModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.BattleWordPresenter;
import com.solritec.highfive.mvp.view.activity.BattleWordActivity;
import com.solritec.highfive.mvp.view.activity.BattleWordActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ListeningView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BattleWordComponentImpl implements BattleWordInjector {
  /**
   * Used only by injectMembers to fetch the sound player. Nothing in initialize reads it, so its
   * late assignment there is harmless.
   */
  private AppComponent parentComponent;

  private Provider<BattleWordPresenter> presenterProvider;

  private Provider<ListeningView> viewProvider;

  private Provider<ListeningModel> modelProvider;

  private Provider<BattleResultDialog> battleResultDialogProvider;

  private Provider<GetScoreDialog> getScoreDialogProvider;

  private Provider<UserInfo> userInfoProvider;

  private UserManagerProvider userManagerProvider;

  private BattleWordComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created before the factories that take them: the view and model before the
   * presenter, and userManagerProvider before userInfoProvider. Otherwise a factory would capture
   * a null field.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.battleWordModule));
    this.modelProvider = DoubleCheck.provider(ListeningModelFactory.create(builder.battleWordModule));
    this.presenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                builder.battleWordModule, viewProvider, modelProvider));
    this.battleResultDialogProvider =
        DoubleCheck.provider(BattleResultDialogFactory.create(builder.commonModule));
    this.getScoreDialogProvider =
        DoubleCheck.provider(GetScoreDialogFactory.create(builder.commonModule));
    // Left uncached, so each get() re-queries the parent. The DoubleCheck around userInfoProvider
    // still means the UserInfo is computed at most once per component.
    this.userManagerProvider = new UserManagerProvider(builder.parentComponent);
    this.userInfoProvider = DoubleCheck.provider(UserInfoFactory.create(
        builder.battleWordModule, userManagerProvider));
    this.parentComponent = builder.parentComponent;
  }

  @Override
  public void inject(BattleWordActivity activity) {
    injectMembers(activity);
  }

  /**
   * Repeated injections through one component share every cached object. For example, two
   * activities injected in turn hold the same presenter and the same BattleResultDialog.
   */
  private BattleWordActivity injectMembers(BattleWordActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    BattleWordActivity_MembersInjector.injectBattleResultDialog(instance, battleResultDialogProvider.get());
    BattleWordActivity_MembersInjector.injectGetScoreDialog(instance, getScoreDialogProvider.get());
    BattleWordActivity_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    // The parent's sound player is stored in the battleModel field. It is fetched fresh for each
    // injection and throws NullPointerException if null.
    BattleWordActivity_MembersInjector.injectBattleModel(instance, Preconditions.checkNotNull(parentComponent.getSoundPlayer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ListeningModule battleWordModule;

    private DialogModule commonModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order and report only the first gap. With nothing set, the message
     * names ListeningModule even though the other two inputs are missing as well.
     */
    public BattleWordInjector build() {
      if (battleWordModule == null) {
        throw new IllegalStateException(ListeningModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BattleWordComponentImpl(this);
    }

    public Builder setBattleWordModule(ListeningModule battleWordModule) {
      this.battleWordModule = Preconditions.checkNotNull(battleWordModule);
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
   * Bridges the parent's getUserModel() to a Provider for UserInfoFactory. It does not cache, and
   * a null result throws NullPointerException.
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
}
