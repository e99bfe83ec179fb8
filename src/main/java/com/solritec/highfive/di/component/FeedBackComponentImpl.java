/*
 * Injects a FeedBackActivity from a HomeModule and a DialogModule, with no parent component. The
 * HomeModule yields two presenter chains: one built from a ProfileView and a FeedBackModel, the
 * other from an ActivityView and a SettingModel. The second is injected as the upload presenter.
 * The DialogModule supplies a photo dialog and a confirm dialog. Every provider is wrapped in
 * DoubleCheck, so each object is made on first use and reused by later injections through this
 * component.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.HomeFeedBackModelFactory;
import com.solritec.highfive.di.provider.HomeSettingModelFactory;
import com.solritec.highfive.di.provider.HomeFeedBackPresenterFactory;
import com.solritec.highfive.di.provider.HomeImagePickPresenterFactory;
import com.solritec.highfive.di.provider.HomeProfileViewFactory;
import com.solritec.highfive.di.provider.HomeActivityViewFactory;
import com.solritec.highfive.di.provider.HomeModule;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.PhotoDialogFactory;
import com.solritec.highfive.mvp.model.imodel.FeedBackModel;
import com.solritec.highfive.mvp.model.imodel.SettingModel;
import com.solritec.highfive.mvp.presenter.FeedBackPresenter;
import com.solritec.highfive.mvp.presenter.ImagePickPresenter;
import com.solritec.highfive.mvp.view.activity.FeedBackActivity;
import com.solritec.highfive.mvp.view.activity.FeedBackActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ActivityView;
import com.solritec.highfive.mvp.view.contract.ProfileView;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedBackComponentImpl implements FeedBackInjector {
  /**
   * Built from viewProvider and modelProvider, so the presenter shares their cached ProfileView
   * and FeedBackModel instances.
   */
  private Provider<FeedBackPresenter> presenterProvider;

  private Provider<ProfileView> viewProvider;

  private Provider<FeedBackModel> modelProvider;

  private Provider<PhotoDialog> photoDialogProvider;

  private Provider<ConfirmDialog> confirmDialogProvider;

  /**
   * Independent of presenterProvider: its inputs are activityViewProvider and
   * settingModelProvider, both from the same HomeModule.
   */
  private Provider<ImagePickPresenter> imagePickPresenterProvider;

  private Provider<ActivityView> activityViewProvider;

  private Provider<SettingModel> settingModelProvider;

  private FeedBackComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields handed to it, so the view and model must be set
   * before presenterProvider. Likewise the activity view and setting model must be set before
   * imagePickPresenterProvider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(HomeProfileViewFactory.create(builder.feedBackModule));
    this.modelProvider = DoubleCheck.provider(HomeFeedBackModelFactory.create(builder.feedBackModule));
    this.presenterProvider =
        DoubleCheck.provider(
            HomeFeedBackPresenterFactory.create(
                builder.feedBackModule, viewProvider, modelProvider));
    // Both dialogs come from the common module and are created at most once per component.
    this.photoDialogProvider = DoubleCheck.provider(PhotoDialogFactory.create(builder.commonModule));
    this.confirmDialogProvider =
        DoubleCheck.provider(ConfirmDialogFactory.create(builder.commonModule));
    this.activityViewProvider = DoubleCheck.provider(HomeActivityViewFactory.create(builder.feedBackModule));
    this.settingModelProvider = DoubleCheck.provider(HomeSettingModelFactory.create(builder.feedBackModule));
    this.imagePickPresenterProvider =
        DoubleCheck.provider(
            HomeImagePickPresenterFactory.create(
                builder.feedBackModule, activityViewProvider, settingModelProvider));
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectMembers(activity);
  }

  /**
   * The base presenter is set through BaseActivityMembersInjector, the rest through the activity's
   * own injector. Injecting two activities with one component gives both the same dialogs and
   * presenters.
   */
  private FeedBackActivity injectMembers(FeedBackActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    FeedBackActivity_MembersInjector.injectPhotoDialog(instance, photoDialogProvider.get());
    FeedBackActivity_MembersInjector.injectConfirmDialog(instance, confirmDialogProvider.get());
    FeedBackActivity_MembersInjector.injectUploadPresenter(instance, imagePickPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule feedBackModule;

    private DialogModule commonModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming HomeModule or DialogModule, in that order, when one is
     * unset. No parent component is needed because no binding here reads from one.
     */
    public FeedBackInjector build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (commonModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new FeedBackComponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException immediately rather than at build(), and returns this
     * builder.
     */
    public Builder setFeedBackModule(HomeModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder setCommonModule(DialogModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
