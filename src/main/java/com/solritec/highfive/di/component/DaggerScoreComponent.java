/*
 * Builds a ScoreActivity's presenter from a ScoreModule and hands it to the activity. The Builder
 * collects the required module and build() creates the component. initialize then wires the view,
 * model and presenter providers, and each inject call sets the presenter through
 * BaseActivityMembersInjector. Every provider is wrapped in DoubleCheck, so one component returns
 * the same presenter, view and model on every use.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.ScoreModelFactory;
import com.solritec.highfive.di.provider.ScoreModule;
import com.solritec.highfive.di.provider.ScorePresenterFactory;
import com.solritec.highfive.di.provider.ScoreViewFactory;
import com.solritec.highfive.mvp.model.contract.ScoreModel;
import com.solritec.highfive.mvp.presenter.ScorePresenter;
import com.solritec.highfive.mvp.view.activity.ScoreActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ResultView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerScoreComponent implements ScoreInjector {
  private Provider<ResultView> viewProvider;
  private Provider<ScoreModel> modelProvider;
  private Provider<ScorePresenter> presenterProvider;

  private DaggerScoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives viewProvider and modelProvider as they stand at this moment.
   * Those two must be assigned first; reordering these lines would pass null fields.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(ScoreViewFactory.create(builder.scoreModule));
    this.modelProvider = DoubleCheck.provider(ScoreModelFactory.create(builder.scoreModule));
    this.presenterProvider = DoubleCheck.provider(ScorePresenterFactory.create(builder.scoreModule, viewProvider, modelProvider));
  }

  @Override
  public void inject(ScoreActivity uninjectedScore) {
    injectScoreActivity(uninjectedScore);
  }

  private ScoreActivity injectScoreActivity(ScoreActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ScoreModule scoreModule;

    private Builder() {
    }

    public ScoreInjector build() {
      // A module that was never set fails here with IllegalStateException, instead of failing
      // later inside a factory.
      if (scoreModule == null) {
        throw new IllegalStateException(ScoreModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerScoreComponent(this);
    }

    public Builder setScoreModule(ScoreModule scoreModule) {
      this.scoreModule = Preconditions.checkNotNull(scoreModule);
      return this;
    }
  }
}
