package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.view.contract.SearchView;

public final class StoryReadViewFactory implements a.a.b {

    private final StoryReadModule module;

    @Override
    public Object b() {
        return provide();
    }

    public StoryReadViewFactory(StoryReadModule module) {
        this.module = module;
    }

    public SearchView provide() {
        // Always returns the SearchView the module was constructed with; the message passed says a
        // null view is not allowed.
        return a.a.d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryReadViewFactory create(StoryReadModule module) {
        return new StoryReadViewFactory(module);
    }

}
