/*
 * Returns the single SpellView stored in SearchModule on every get(). A module built with a null
 * view makes each call throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.SpellView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SpellView> {
    private final SearchModule module;

    public SearchViewFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public SpellView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchViewFactory create(SearchModule module) {
        return new SearchViewFactory(module);
    }
}
