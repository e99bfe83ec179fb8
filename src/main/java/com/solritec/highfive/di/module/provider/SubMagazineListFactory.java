/*
 * Supplies a List of SubMagazineRes from MagazineModule.createSubMagazineList. That method makes a
 * new empty ArrayList on each call, so every get returns a separate, mutable, empty list.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;

import java.util.List;

public final class SubMagazineListFactory implements dagger.internal.Factory<List<SubMagazineRes>> {

    private final MagazineModule module;

    @Override
    public List<SubMagazineRes> get() {
        return provide();
    }

    public SubMagazineListFactory(MagazineModule module) {
        this.module = module;
    }

    public List<SubMagazineRes> provide() {
        // A null result would throw a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createSubMagazineList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubMagazineListFactory create(MagazineModule module) {
        return new SubMagazineListFactory(module);
    }

}
