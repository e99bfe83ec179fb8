/*
 * Hands out the SubMagazineView stored in MagazineModule, so every get returns that same instance.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.SubMagazineView;

public final class MagazineViewFactory implements dagger.internal.Factory<SubMagazineView> {

    private final MagazineModule module;

    @Override
    public SubMagazineView get() {
        return provide();
    }

    public MagazineViewFactory(MagazineModule module) {
        this.module = module;
    }

    public SubMagazineView provide() {
        // If the module was built with a null view, this throws a NullPointerException here rather
        // than when the module was constructed.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazineViewFactory create(MagazineModule module) {
        return new MagazineViewFactory(module);
    }

}
