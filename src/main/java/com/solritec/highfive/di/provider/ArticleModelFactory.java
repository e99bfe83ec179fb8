/*
 * Exposes ArticleModule's RecordModel binding. provideModel constructs a new IspyResourceModel on
 * each call, so every get() yields a distinct instance and nothing is cached between calls.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.imodel.RecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModelFactory implements Factory<RecordModel> {
    private final ArticleModule module;

    public ArticleModelFactory(ArticleModule module) {
        this.module = module;
    }

    @Override
    public RecordModel get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ArticleModelFactory create(ArticleModule module) {
        return new ArticleModelFactory(module);
    }
}
