/*
 * Hands out the WordView held by DetailModule, the same object each time. A module built with a
 * null view makes every get() throw NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.WordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewFactory implements Factory<WordView> {
    private final DetailModule module;

    public DetailViewFactory(DetailModule module) {
        this.module = module;
    }

    @Override
    public WordView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailViewFactory create(DetailModule module) {
        return new DetailViewFactory(module);
    }
}
