/*
 * Injects a StoryListenActivity with a GsjtResourcePresenter and a GetScoreDialog taken from two
 * modules. StoryListenModule supplies the view, model and presenter, and DialogModule supplies the
 * dialog. The Builder refuses to build until both modules are set. After that, initialize creates
 * four DoubleCheck providers, so one component yields a single instance of each object. inject
 * sets the presenter first, then the score dialog.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.StoryListenModelFactory;
import com.solritec.highfive.di.module.provider.StoryListenModule;
import com.solritec.highfive.di.module.provider.StoryListenPresenterFactory;
import com.solritec.highfive.di.module.provider.StoryListenViewFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;
import com.solritec.highfive.mvp.presenter.GsjtResourcePresenter;
import com.solritec.highfive.mvp.view.activity.StoryListenActivity;
import com.solritec.highfive.mvp.view.activity.StoryListenActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ReviewView;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStoryListenComponent implements StoryListenInjector {
  private Provider<ReviewView> viewProvider;
  private Provider<GsjtResourceModel> modelProvider;
  private Provider<GsjtResourcePresenter> presenterProvider;

  /**
   * Comes from DialogModule, not StoryListenModule, and is independent of the presenter chain
   * above it.
   */
  private Provider<GetScoreDialog> getScoreDialogProvider;

  private DaggerStoryListenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and model providers must exist before the presenter factory is created, because that
   * factory receives them as arguments. The dialog provider has no such dependency and could sit
   * anywhere.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(StoryListenViewFactory.create(builder.storyListenModule));
    this.modelProvider = DoubleCheck.provider(StoryListenModelFactory.create(builder.storyListenModule));
    this.presenterProvider = DoubleCheck.provider(StoryListenPresenterFactory.create(builder.storyListenModule, viewProvider, modelProvider));
    this.getScoreDialogProvider = DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));
  }

  @Override
  public void inject(StoryListenActivity uninjectedStoryListen) {
    injectStoryListenActivity(uninjectedStoryListen);
  }

  /**
   * The presenter is set through the shared base-activity injector, and the dialog through this
   * activity's own injector. Each get() creates the object on first use and returns the same one
   * afterwards.
   */
  private StoryListenActivity injectStoryListenActivity(StoryListenActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    StoryListenActivityMembersInjector.injectScoreDialog(instance, getScoreDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private StoryListenModule storyListenModule;
    private DialogModule dialogModule;

    private Builder() {
    }

    /**
     * Both checks run in turn, so a builder missing both modules reports the StoryListenModule
     * first.
     */
    public StoryListenInjector build() {
      if (storyListenModule == null) {
        throw new IllegalStateException(StoryListenModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoryListenComponent(this);
    }

    public Builder setStoryListenModule(StoryListenModule storyListenModule) {
      this.storyListenModule = Preconditions.checkNotNull(storyListenModule);
      return this;
    }

    /**
     * setAppComponent stores the DialogModule that feeds getScoreDialogProvider. A null argument
     * throws NullPointerException, and never calling this makes build() throw
     * IllegalStateException.
     */
    public Builder setAppComponent(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }
}
