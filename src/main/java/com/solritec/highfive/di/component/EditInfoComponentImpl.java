/*
 * Injects an EditInfoActivity from a UserModule, a DialogModule and the parent AppComponent. The
 * constructor builds two presenter chains from the UserModule. One uses a HelpView and an
 * EditInfoModel; the other uses an ActivityView and a SettingModel and is injected as the upload
 * presenter. The DialogModule supplies a Context, a value of type c built from that Context, and
 * three dialogs. UserInfo comes from the UserModule through a user manager read from the parent,
 * and the user model is also injected directly. DoubleCheck providers create their objects once
 * per component, while parent lookups happen on every call.
 */
package com.solritec.highfive.di.component;

import android.content.Context;

import com.bigkoo.pickerview.view.c;
import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.provider.AppSettingModelFactory;
import com.solritec.highfive.di.provider.AppEditInfoPresenterFactory;
import com.solritec.highfive.di.provider.AppImagePickPresenterFactory;
import com.solritec.highfive.di.provider.AppUserInfoFactory;
import com.solritec.highfive.di.provider.AppHelpViewFactory;
import com.solritec.highfive.di.provider.AppActivityViewFactory;
import com.solritec.highfive.di.provider.EditInfoModelFactory;
import com.solritec.highfive.di.provider.UserModule;
import com.solritec.highfive.di.providers.CommonDialogFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.DatePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.PhotoDialogFactory;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.EditInfoModel;
import com.solritec.highfive.mvp.model.contract.SettingModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.EditInfoPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.activity.EditInfoActivity;
import com.solritec.highfive.mvp.view.activity.EditInfoActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.HelpView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditInfoComponentImpl implements EditInfoInjector {
  /**
   * Read only in injectMembers, which passes the parent's user model straight into the activity on
   * each injection.
   */
  private AppComponent parentComponent;

  private Provider<EditInfoPresenter> presenterProvider;

  private Provider<HelpView> viewProvider;

  private Provider<EditInfoModel> modelProvider;

  private Provider<c> pickerViewProvider;

  private Provider<Context> contextProvider;

  private Provider<PhotoDialog> photoDialogProvider;

  private Provider<ConfirmDialog> confirmDialogProvider;

  /**
   * Second presenter chain, built from activityViewProvider and settingModelProvider. It reaches
   * the activity through injectUploadPresenter.
   */
  private Provider<ImagePickPresenter> imagePickPresenterProvider;

  private Provider<ActivityView> activityViewProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<CommonDialog> commonDialogProvider;

  private Provider<UserInfo> userInfoProvider;

  /**
   * Uncached bridge to the parent's user model, passed to AppUserInfoFactory.
   */
  private UserManagerProvider userManagerProvider;

  private EditInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies come before their dependents: the view and model before the presenter, and
   * contextProvider before pickerViewProvider. The activity view and setting model precede
   * imagePickPresenterProvider, and userManagerProvider precedes userInfoProvider. Moving a line
   * above its inputs would give a factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(AppHelpViewFactory.create(builder.editInfoModule));
    this.modelProvider = DoubleCheck.provider(EditInfoModelFactory.create(builder.editInfoModule));
    this.presenterProvider =
        DoubleCheck.provider(
            AppEditInfoPresenterFactory.create(
                builder.editInfoModule, viewProvider, modelProvider));
    // The Context is created once from the common module. It is needed here only as an input to
    // the factory on the next line.
    this.contextProvider = DoubleCheck.provider(ContextFactory2.create(builder.commonModule));
    this.pickerViewProvider = DoubleCheck.provider(DatePickerFactory.create(
        builder.commonModule, contextProvider));
    this.photoDialogProvider = DoubleCheck.provider(PhotoDialogFactory.create(builder.commonModule));
    this.confirmDialogProvider =
        DoubleCheck.provider(ConfirmDialogFactory.create(builder.commonModule));
    this.activityViewProvider = DoubleCheck.provider(AppActivityViewFactory.create(builder.editInfoModule));
    this.settingModelProvider = DoubleCheck.provider(AppSettingModelFactory.create(builder.editInfoModule));
    this.imagePickPresenterProvider =
        DoubleCheck.provider(
            AppImagePickPresenterFactory.create(
                builder.editInfoModule, activityViewProvider, settingModelProvider));
    // The CommonDialog and ConfirmDialog come from separate factories and separate cached
    // providers, so the activity receives two distinct objects.
    this.commonDialogProvider = DoubleCheck.provider(CommonDialogFactory.create(builder.commonModule));
    this.userManagerProvider = new UserManagerProvider(builder.parentComponent);
    // The UserInfo is computed at most once per component, even though userManagerProvider itself
    // re-queries the parent on each get().
    this.userInfoProvider = DoubleCheck.provider(AppUserInfoFactory.create(
        builder.editInfoModule, userManagerProvider));
    this.parentComponent = builder.parentComponent;
  }

  @Override
  public void inject(EditInfoActivity activity) {
    injectMembers(activity);
  }

  /**
   * A second injection through the same component receives the same presenters, dialogs, c value
   * and UserInfo. Only the user model injected last is fetched anew.
   */
  private EditInfoActivity injectMembers(EditInfoActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    EditInfoActivity_MembersInjector.injectPickerView(instance, pickerViewProvider.get());
    EditInfoActivity_MembersInjector.injectPhotoDialog(instance, photoDialogProvider.get());
    EditInfoActivity_MembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
    EditInfoActivity_MembersInjector.injectUploadPresenter(instance, imagePickPresenterProvider.get());
    EditInfoActivity_MembersInjector.injectCommonDialog(instance, commonDialogProvider.get());
    EditInfoActivity_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    // Unlike userInfo above, this value comes from the parent on every injection, so it follows
    // whatever getUserModel() returns at that moment. A null throws NullPointerException.
    EditInfoActivity_MembersInjector.injectInfoModel(instance, Preconditions.checkNotNull(parentComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UserModule editInfoModule;

    private DialogModule commonModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    /**
     * Verifies the UserModule, then the DialogModule, then the parent, and throws
     * IllegalStateException naming the first one missing. Each successful call yields a new
     * component with its own cached objects.
     */
    public EditInfoInjector build() {
      if (editInfoModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      if (parentComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditInfoComponentImpl(this);
    }

    /**
     * Throws NullPointerException on null and returns this builder for chaining.
     */
    public Builder setEditInfoModule(UserModule editInfoModule) {
      this.editInfoModule = Preconditions.checkNotNull(editInfoModule);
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
   * Wraps the parent's getUserModel() as a Provider. It does no caching and throws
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
}
