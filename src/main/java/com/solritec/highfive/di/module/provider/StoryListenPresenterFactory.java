package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.StoryListenModel;
import com.solritec.highfive.mvp.presenter.GsjtResourcePresenter;
import com.solritec.highfive.mvp.view.contract.ReviewView;

public final class StoryListenPresenterFactory implements a.a.b {

    private final StoryListenModule module;
    private final javax.a.a_2<ReviewView> viewProvider;
    private final javax.a.a_2<StoryListenModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public StoryListenPresenterFactory(StoryListenModule module,
                             javax.a.a_2<ReviewView> viewProvider, javax.a.a_2<StoryListenModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public GsjtResourcePresenter provide() {
        // The view is fetched first and then the model, both at call time. Each call produces a
        // new GsjtResourcePresenter, with a new model whenever that provider builds one. The
        // message forbids null.
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StoryListenPresenterFactory create(StoryListenModule module,
                                           javax.a.a_2<ReviewView> viewProvider, javax.a.a_2<StoryListenModel> modelProvider) {
        return new StoryListenPresenterFactory(module, viewProvider, modelProvider);
    }

}
