/*
 * Supplies a StatisticActivity with a StatisticPresenter built from the view and model that one
 * StatisticModule provides. Call builder(), then setStatisticModule, then build(), and then
 * inject. The component keeps its three DoubleCheck-wrapped providers for its whole life, so each
 * object is created once per component.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.StatisticModelFactory;
import com.solritec.highfive.di.module.provider.StatisticModule;
import com.solritec.highfive.di.module.provider.StatisticPresenterFactory;
import com.solritec.highfive.di.module.provider.StatisticViewFactory;
import com.solritec.highfive.mvp.model.contract.StatisticModel;
import com.solritec.highfive.mvp.presenter.StatisticPresenter;
import com.solritec.highfive.mvp.view.activity.StatisticActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.StatisticView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStatisticComponent implements StatisticInjector {
  private Provider<StatisticView> viewProvider;
  private Provider<StatisticModel> modelProvider;
  private Provider<StatisticPresenter> presenterProvider;

  private DaggerStatisticComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the presenter factory captures the two provider fields set just
   * above, and they would still be null if this line ran earlier.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(StatisticViewFactory.create(builder.statisticModule));
    this.modelProvider = DoubleCheck.provider(StatisticModelFactory.create(builder.statisticModule));
    this.presenterProvider = DoubleCheck.provider(StatisticPresenterFactory.create(builder.statisticModule, viewProvider, modelProvider));
  }

  @Override
  public void inject(StatisticActivity uninjectedStatistic) {
    injectStatisticActivity(uninjectedStatistic);
  }

  private StatisticActivity injectStatisticActivity(StatisticActivity instance) {
    // presenterProvider is memoised, so a second StatisticActivity injected by the same component
    // gets the same presenter instance.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StatisticModule statisticModule;

    private Builder() {
    }

    public StatisticInjector build() {
      if (statisticModule == null) {
        throw new IllegalStateException(StatisticModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticComponent(this);
    }

    public Builder setStatisticModule(StatisticModule statisticModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null module, so
      // build() only has to reject the never-set case.
      this.statisticModule = Preconditions.checkNotNull(statisticModule);
      return this;
    }
  }
}
