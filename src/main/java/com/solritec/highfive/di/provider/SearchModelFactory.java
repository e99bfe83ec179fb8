/*
 * Provides SearchModule's SpellModel, a new IspyResourceCache built on each get(). Callers never
 * share an instance through this factory.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.SpellModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModelFactory implements Factory<SpellModel> {
    private final SearchModule module;

    public SearchModelFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SpellModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchModelFactory create(SearchModule module) {
        return new SearchModelFactory(module);
    }
}
