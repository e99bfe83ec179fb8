/*
 * Supplies a MagazineResourceModel through MagazineModule.createModel. That method builds a new
 * MagazineResourceModelImpl each time and nothing is cached here, so every get returns a fresh
 * model.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;

public final class MagazineModelFactory implements dagger.internal.Factory<MagazineResourceModel> {

    private final MagazineModule module;

    @Override
    public MagazineResourceModel get() {
        return provide();
    }

    public MagazineModelFactory(MagazineModule module) {
        this.module = module;
    }

    public MagazineResourceModel provide() {
        // A null result throws a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazineModelFactory create(MagazineModule module) {
        return new MagazineModelFactory(module);
    }

}
