package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;

public final class MagazineModelFactory implements a.a.b {

    private final MagazineModule module;

    @Override
    public Object b() {
        return provide();
    }

    public MagazineModelFactory(MagazineModule module) {
        this.module = module;
    }

    public MagazineResourceModel provide() {
        // A new MagazineResourceModelImpl comes back on every call because the module keeps none;
        // null is not allowed.
        return a.a.d.a(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazineModelFactory create(MagazineModule module) {
        return new MagazineModelFactory(module);
    }

}
