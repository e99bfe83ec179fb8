package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.presenter.MagazinePresenter;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;

public final class MagazinePresenterFactory implements a.a.b {

    private final MagazineModule module;
    private final javax.a.a_2<SubMagazineView> viewProvider;
    private final javax.a.a_2<MagazineResourceModel> modelProvider;

    @Override
    public Object b() {
        return provide();
    }

    public MagazinePresenterFactory(MagazineModule module,
                              javax.a.a_2<SubMagazineView> viewProvider, javax.a.a_2<MagazineResourceModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public MagazinePresenter provide() {
        // The view is fetched first and then the model, both at call time. Each call produces a
        // new MagazinePresenter, with a new model whenever that provider builds one. The message
        // forbids a null presenter.
        return a.a.d.a(module.createPresenter(viewProvider.b(), modelProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazinePresenterFactory create(MagazineModule module,
                                            javax.a.a_2<SubMagazineView> viewProvider, javax.a.a_2<MagazineResourceModel> modelProvider) {
        return new MagazinePresenterFactory(module, viewProvider, modelProvider);
    }

}
