/*
 * Returns the RecordView2 stored in ArticleModule, which is the same object on every get(). If the
 * module was built with a null view, each call throws NullPointerException.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.view.contract.RecordView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleViewFactory implements Factory<RecordView2> {
    private final ArticleModule module;

    public ArticleViewFactory(ArticleModule module) {
        this.module = module;
    }

    @Override
    public RecordView2 get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ArticleViewFactory create(ArticleModule module) {
        return new ArticleViewFactory(module);
    }
}
