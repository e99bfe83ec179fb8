/*
 * Gives a StoryReadActivity its GsydResourcePresenter and a GetScoreDialog. StoryReadModule
 * provides the view, model and presenter chain, and DialogModule provides the dialog. A Builder
 * checks that both modules were supplied before the component exists. The component wraps every
 * factory in DoubleCheck, so repeated get() calls on one component return one shared object.
 * inject fills the presenter and then the dialog.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.StoryReadModelFactory;
import com.solritec.highfive.di.module.provider.StoryReadModule;
import com.solritec.highfive.di.module.provider.StoryReadPresenterFactory;
import com.solritec.highfive.di.module.provider.StoryReadViewFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.contract.GsydResourceModel;
import com.solritec.highfive.mvp.presenter.GsydResourcePresenter;
import com.solritec.highfive.mvp.view.activity.StoryReadActivity;
import com.solritec.highfive.mvp.view.activity.StoryReadActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.SearchView;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStoryReadComponent implements StoryReadInjector {
  private Provider<SearchView> viewProvider;
  private Provider<GsydResourceModel> modelProvider;
  private Provider<GsydResourcePresenter> presenterProvider;

  /**
   * Depends only on the DialogModule and is created lazily on the first get() inside
   * injectStoryReadActivity.
   */
  private Provider<GetScoreDialog> getScoreDialogProvider;

  private DaggerStoryReadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * presenterProvider is built last because StoryReadPresenterFactory.create takes viewProvider
   * and modelProvider. Those would be null if their assignments came after it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(StoryReadViewFactory.create(builder.storyReadModule));
    this.modelProvider = DoubleCheck.provider(StoryReadModelFactory.create(builder.storyReadModule));
    this.presenterProvider = DoubleCheck.provider(StoryReadPresenterFactory.create(builder.storyReadModule, viewProvider, modelProvider));
    this.getScoreDialogProvider = DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));
  }

  @Override
  public void inject(StoryReadActivity uninjectedStoryRead) {
    injectStoryReadActivity(uninjectedStoryRead);
  }

  /**
   * The return value is not used by inject; the presenter and the score dialog are written into
   * the given instance in that order.
   */
  private StoryReadActivity injectStoryReadActivity(StoryReadActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    StoryReadActivityMembersInjector.injectScoreDialog(instance, getScoreDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private StoryReadModule storyReadModule;
    private DialogModule dialogModule;

    private Builder() {
    }

    /**
     * The component cannot be built with a missing module. An unset StoryReadModule is reported
     * before an unset DialogModule.
     */
    public StoryReadInjector build() {
      if (storyReadModule == null) {
        throw new IllegalStateException(StoryReadModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoryReadComponent(this);
    }

    public Builder setStoryReadModule(StoryReadModule storyReadModule) {
      this.storyReadModule = Preconditions.checkNotNull(storyReadModule);
      return this;
    }

    /**
     * Stores the DialogModule despite the method's name. checkNotNull rejects null with
     * NullPointerException before build() is reached.
     */
    public Builder setAppComponent(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }
}
