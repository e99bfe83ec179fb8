/*
 * Supplies a StatisticModel through StatisticModule.createModel, which builds a new
 * StatisticModelImpl each time. With no caching here, every get returns a separate model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StatisticModel;

public final class StatisticModelFactory implements dagger.internal.Factory<StatisticModel> {

    private final StatisticModule module;

    @Override
    public StatisticModel get() {
        return provide();
    }

    public StatisticModelFactory(StatisticModule module) {
        this.module = module;
    }

    public StatisticModel provide() {
        // checkNotNull turns a null result into a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatisticModelFactory create(StatisticModule module) {
        return new StatisticModelFactory(module);
    }

}
