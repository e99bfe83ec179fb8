package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StatisticModel;

public final class StatisticModelFactory implements a.a.b {

    private final StatisticModule module;

    @Override
    public Object b() {
        return provide();
    }

    public StatisticModelFactory(StatisticModule module) {
        this.module = module;
    }

    /**
     * A new model comes back on every call because the module does not cache it; null is not
     * allowed.
     */
    public StatisticModel provide() {
        return a.a.d.a(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatisticModelFactory create(StatisticModule module) {
        return new StatisticModelFactory(module);
    }

}
