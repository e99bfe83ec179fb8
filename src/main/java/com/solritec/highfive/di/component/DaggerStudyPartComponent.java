/*
 * Builds a StudyPartActivity's StudyDataPresenter plus two dialogs, a CommonDialog and a
 * GetScoreDialogNoBlur, and injects all three. StudyDataModule drives the view, model and
 * presenter providers, and DialogModule drives both dialog providers. build() insists that both
 * modules are set. Because each provider is DoubleCheck-wrapped, one component instance creates
 * each object at most once and shares it across inject calls.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.StudyDataModelFactory;
import com.solritec.highfive.di.module.provider.StudyDataModule;
import com.solritec.highfive.di.module.provider.StudyDataPresenterFactory;
import com.solritec.highfive.di.module.provider.StudyDataViewFactory;
import com.solritec.highfive.di.providers.CommonDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogNoBlurFactory;
import com.solritec.highfive.mvp.model.contract.ResourceStudyModel;
import com.solritec.highfive.mvp.presenter.StudyDataPresenter;
import com.solritec.highfive.mvp.view.activity.StudyPartActivity;
import com.solritec.highfive.mvp.view.activity.StudyPartActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ScoreView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialogNoBlur;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStudyPartComponent implements StudyPartInjector{
  private Provider<ScoreView> viewProvider;
  private Provider<ResourceStudyModel> modelProvider;
  private Provider<StudyDataPresenter> presenterProvider;

  /**
   * Both dialog providers are created from the same DialogModule instance but are separate
   * memoised providers, so each yields its own object.
   */
  private Provider<CommonDialog> commonDialogProvider;
  private Provider<GetScoreDialogNoBlur> getScoreDialogNoBlurProvider;

  private DaggerStudyPartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is handed viewProvider and modelProvider, so those assignments must
   * precede it. The two dialog providers only need builder.dialogModule.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(StudyDataViewFactory.create(builder.studyPartModule));
    this.modelProvider = DoubleCheck.provider(StudyDataModelFactory.create(builder.studyPartModule));
    this.presenterProvider = DoubleCheck.provider(StudyDataPresenterFactory.create(builder.studyPartModule, viewProvider, modelProvider));
    this.commonDialogProvider = DoubleCheck.provider(CommonDialogFactory.create(builder.dialogModule));
    this.getScoreDialogNoBlurProvider = DoubleCheck.provider(GetScoreDialogNoBlurFactory.create(builder.dialogModule));
  }

  @Override
  public void inject(StudyPartActivity uninjectedStudyPart) {
    injectStudyPartActivity(uninjectedStudyPart);
  }

  /**
   * Writes the presenter through the base injector first, then the two dialogs through
   * StudyPartActivityMembersInjector. Each get() builds the object on first call only.
   */
  private StudyPartActivity injectStudyPartActivity(StudyPartActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    StudyPartActivityMembersInjector.injectCommonDialog(instance, commonDialogProvider.get());
    StudyPartActivityMembersInjector.injectScoreDialogNoBlur(instance, getScoreDialogNoBlurProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Named studyPartModule but typed StudyDataModule; build() reports StudyDataModule's canonical
     * name when it is missing.
     */
    private StudyDataModule studyPartModule;
    private DialogModule dialogModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for whichever module was never set, checking the
     * StudyDataModule first.
     */
    public StudyPartInjector build() {
      if (studyPartModule == null) {
        throw new IllegalStateException(StudyDataModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyPartComponent(this);
    }

    public Builder setStudyPartModule(StudyDataModule studyPartModule) {
      this.studyPartModule = Preconditions.checkNotNull(studyPartModule);
      return this;
    }

    /**
     * setAppComponent is the only way to supply the DialogModule. A null argument throws
     * NullPointerException here.
     */
    public Builder setAppComponent(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }
}
