/*
 * Returns the StatisticView held by StatisticModule, so every get gives back the one instance set
 * in the module's constructor.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.StatisticView;

public final class StatisticViewFactory implements dagger.internal.Factory<StatisticView> {

    private final StatisticModule module;

    @Override
    public StatisticView get() {
        return provide();
    }

    public StatisticViewFactory(StatisticModule module) {
        this.module = module;
    }

    public StatisticView provide() {
        // A module built with a null view fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatisticViewFactory create(StatisticModule module) {
        return new StatisticViewFactory(module);
    }

}
