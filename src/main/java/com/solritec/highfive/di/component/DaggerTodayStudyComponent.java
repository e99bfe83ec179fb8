/*
 * Injects a TodayStudyActivity with a TodayStudyPresenter assembled from a TodayStudyModule's view
 * and model. The flow is builder(), then setTodayStudyModule, then build(), then inject, and
 * build() refuses a missing module. Every provider is DoubleCheck-wrapped, so each component holds
 * a single presenter, view and model, created on the first inject.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.TodayStudyModelFactory;
import com.solritec.highfive.di.module.provider.TodayStudyModule;
import com.solritec.highfive.di.module.provider.TodayStudyPresenterFactory;
import com.solritec.highfive.di.module.provider.TodayStudyViewFactory;
import com.solritec.highfive.mvp.model.contract.TodayStudyModel;
import com.solritec.highfive.mvp.presenter.TodayStudyPresenter;
import com.solritec.highfive.mvp.view.activity.TodayStudyActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTodayStudyComponent implements TodayStudyInjector {
  private Provider<TodayStudyView> viewProvider;
  private Provider<TodayStudyModel> modelProvider;
  private Provider<TodayStudyPresenter> presenterProvider;

  private DaggerTodayStudyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * TodayStudyPresenterFactory.create takes the view and model providers as arguments. Those two
   * fields therefore have to be assigned on the lines before it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(TodayStudyViewFactory.create(builder.todayStudyModule));
    this.modelProvider = DoubleCheck.provider(TodayStudyModelFactory.create(builder.todayStudyModule));
    this.presenterProvider = DoubleCheck.provider(TodayStudyPresenterFactory.create(builder.todayStudyModule, viewProvider, modelProvider));
  }

  @Override
  public void inject(TodayStudyActivity uninjectedTodayStudy) {
    injectTodayStudyActivity(uninjectedTodayStudy);
  }

  /**
   * Only the presenter is injected, through the shared base-activity injector. The same presenter
   * instance goes to every activity this component injects.
   */
  private TodayStudyActivity injectTodayStudyActivity(TodayStudyActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TodayStudyModule todayStudyModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming TodayStudyModule when setTodayStudyModule was never
     * called, so initialize never sees a null module.
     */
    public TodayStudyInjector build() {
      if (todayStudyModule == null) {
        throw new IllegalStateException(TodayStudyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodayStudyComponent(this);
    }

    public Builder setTodayStudyModule(TodayStudyModule todayStudyModule) {
      // A null argument throws NullPointerException from checkNotNull, so the field holds either a
      // real module or stays unset.
      this.todayStudyModule = Preconditions.checkNotNull(todayStudyModule);
      return this;
    }
  }
}
