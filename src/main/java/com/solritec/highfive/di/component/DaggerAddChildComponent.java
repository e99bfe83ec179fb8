/*
 * Assembles the dependencies of AddChildActivity from a PresenterModule and a DialogModule and
 * writes them into the activity. The builder needs both modules before build() succeeds.
 * initialize then wraps every factory in DoubleCheck, so each binding is created once per
 * component and then reused. Views and models are set up before the presenters that take them, and
 * contextProvider is set up before the date picker that needs it. inject hands the activity its
 * add-child presenter, date picker, photo and confirm dialogs, and image-pick presenter.
 */
package com.solritec.highfive.di.component;

import android.content.Context;

import com.solritec.highfive.di.provider.ActivityViewFactory;
import com.solritec.highfive.di.provider.AddChildModelFactory;
import com.solritec.highfive.di.provider.AddChildPresenterFactory;
import com.solritec.highfive.di.provider.ImagePickPresenterFactory;
import com.solritec.highfive.di.provider.LessonViewFactory;
import com.solritec.highfive.di.provider.PresenterModule;
import com.solritec.highfive.di.provider.SettingModelFactory;
import com.solritec.highfive.di.providers.ConfirmDialogFactory;
import com.solritec.highfive.di.providers.ContextFactory2;
import com.solritec.highfive.di.providers.DatePickerFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.PhotoDialogFactory;
import com.solritec.highfive.mvp.view.activity.AddChildActivity;
import com.solritec.highfive.mvp.view.activity.AddChildActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.PhotoDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddChildComponent implements AddChildInjector {
  /**
   * Supplies a LessonView from the PresenterModule; it is paired with addChildModelProvider to
   * build the add-child presenter.
   */
  private Provider<com.solritec.highfive.mvp.view.contract.LessonView>
    addChildViewProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.AddChildModel>
    addChildModelProvider;

  private Provider<com.solritec.highfive.mvp.model.contract.SettingModel>
    settingModelProvider;

  private Provider<com.solritec.highfive.mvp.presenter.ImagePickPresenter>
    imagePickPresenterProvider;

  private Provider<PhotoDialog>
    getPhotoDialogProvider;

  private Provider<ConfirmDialog>
    getConfirmDialogProvider;

  /**
   * Produced by DatePickerFactory from the DialogModule and contextProvider, and injected as the
   * activity's pickerView.
   */
  private Provider<com.bigkoo.pickerview.view.c>
    getPickerViewProvider;

  private Provider<com.solritec.highfive.mvp.presenter.AddChildPresenter>
    addChildPresenterProvider;

  private Provider<Context> contextProvider;

  /**
   * Declared last but assigned third in initialize, ahead of imagePickPresenterProvider, which
   * reads it.
   */
  private Provider<com.solritec.highfive.mvp.view.contract.ActivityView>
    activityViewProvider;

  private DaggerAddChildComponent(AddChildComponentBuilder builder) {
    initialize(builder);
  }

  public static AddChildComponentBuilder builder() {
    return new AddChildComponentBuilder();
  }

  /**
   * Every provider passed into another factory is assigned before that factory call. Moving a call
   * earlier would pass a still-null field and leave the factory holding null.
   */
  private void initialize(final AddChildComponentBuilder builder) {
    this.addChildViewProvider =
        DoubleCheck.provider(LessonViewFactory.create(builder.addChildModule));

    this.addChildModelProvider =
        DoubleCheck.provider(AddChildModelFactory.create(builder.addChildModule));

    this.activityViewProvider =
        DoubleCheck.provider(ActivityViewFactory.create(builder.addChildModule));

    this.settingModelProvider =
        DoubleCheck.provider(SettingModelFactory.create(builder.addChildModule));

    // The image-pick presenter is built from the activity view and setting model, not from the
    // add-child ones.
    this.imagePickPresenterProvider =
        DoubleCheck.provider(
            ImagePickPresenterFactory.create(
                builder.addChildModule, activityViewProvider, settingModelProvider));

    this.getPhotoDialogProvider =
        DoubleCheck.provider(PhotoDialogFactory.create(builder.dialogModule));

    this.getConfirmDialogProvider =
        DoubleCheck.provider(ConfirmDialogFactory.create(builder.dialogModule));

    this.contextProvider =
        DoubleCheck.provider(ContextFactory2.create(builder.dialogModule));

    this.getPickerViewProvider =
        DoubleCheck.provider(DatePickerFactory.create(builder.dialogModule, contextProvider));

    this.addChildPresenterProvider =
        DoubleCheck.provider(
            AddChildPresenterFactory.create(
                builder.addChildModule, addChildViewProvider, addChildModelProvider));
  }

  @Override
  public void inject(AddChildActivity addChildActivity) {
    injectAddChildActivity(addChildActivity);
  }

  /**
   * The add-child presenter goes into the base activity's presenter slot, and the image-pick
   * presenter goes into a separate upload-presenter field. Returns the same instance.
   */
  private AddChildActivity injectAddChildActivity(AddChildActivity instance) {
    // Every provider here is DoubleCheck-wrapped, so a second activity injected by this component
    // receives the same presenter and dialog objects as the first.
    BaseActivityMembersInjector.injectPresenter(
        instance, addChildPresenterProvider.get());
    AddChildActivity_MembersInjector.injectPickerView(
        instance, getPickerViewProvider.get());
    AddChildActivity_MembersInjector.injectPhotoDialog(
        instance, getPhotoDialogProvider.get());
    AddChildActivity_MembersInjector.injectConfirmDialog(
        instance, getConfirmDialogProvider.get());
    AddChildActivity_MembersInjector.injectUploadPresenter(
        instance, imagePickPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two modules until build(). Each setter throws NullPointerException on null and
   * returns the builder for chaining.
   */
  public static final class AddChildComponentBuilder {
    private DialogModule dialogModule;

    private PresenterModule addChildModule;

    private AddChildComponentBuilder() {
    }

    /**
     * PresenterModule is checked first, so with both missing the message names it. Each call
     * yields a new component with fresh cached instances.
     */
    public AddChildInjector build() {
      if (addChildModule == null) {
        throw new IllegalStateException(
            PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(
            DialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddChildComponent(this);
    }

    public AddChildComponentBuilder addChildModule(PresenterModule addChildModule) {
      this.addChildModule = Preconditions.checkNotNull(addChildModule);
      return this;
    }

    /**
     * Stores the DialogModule that backs the dialog, context and date-picker providers.
     */
    public AddChildComponentBuilder activityModule(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }
}
