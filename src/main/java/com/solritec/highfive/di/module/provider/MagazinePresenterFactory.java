/*
 * Builds a MagazinePresenter by pulling a SubMagazineView and a MagazineResourceModel from their
 * providers and passing both to MagazineModule.createPresenter. The caller supplies the providers,
 * so they alone decide whether the view or model is shared or rebuilt. This factory keeps no
 * presenter between calls, so each get builds a new one.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.presenter.MagazinePresenter;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;

public final class MagazinePresenterFactory implements dagger.internal.Factory<MagazinePresenter> {

    private final MagazineModule module;
    private final javax.inject.Provider<SubMagazineView> viewProvider;
    private final javax.inject.Provider<MagazineResourceModel> modelProvider;

    @Override
    public MagazinePresenter get() {
        return provide();
    }

    public MagazinePresenterFactory(MagazineModule module,
                              javax.inject.Provider<SubMagazineView> viewProvider, javax.inject.Provider<MagazineResourceModel> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    public MagazinePresenter provide() {
        // Java evaluates arguments left to right, so the view provider is called before the model
        // provider. A null presenter from the module throws a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createPresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MagazinePresenterFactory create(MagazineModule module,
                                            javax.inject.Provider<SubMagazineView> viewProvider, javax.inject.Provider<MagazineResourceModel> modelProvider) {
        return new MagazinePresenterFactory(module, viewProvider, modelProvider);
    }

}
