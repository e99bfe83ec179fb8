package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StoryReadModel;
import com.solritec.highfive.mvp.presenter.GsydResourcePresenter;
import com.solritec.highfive.mvp.view.contract.SearchView;

public final class StoryReadPresenterFactory implements a.a.b {

    private final StoryReadModule module;
    private final javax.a.a_2<SearchView> viewProvider;
    private final javax.a.a_2<StoryReadModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public StoryReadPresenterFactory(StoryReadModule module,
                             javax.a.a_2<SearchView> viewProvider, javax.a.a_2<StoryReadModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public GsydResourcePresenter provide() {
        // The view is fetched first and then the model, both at call time. Each call produces a
        // new GsydResourcePresenter, with a new model whenever that provider builds one. The
        // message forbids null.
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryReadPresenterFactory create(StoryReadModule module,
                                           javax.a.a_2<SearchView> viewProvider, javax.a.a_2<StoryReadModel> modelProvider) {
        return new StoryReadPresenterFactory(module, viewProvider, modelProvider);
    }

}
