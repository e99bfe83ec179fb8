package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.contract.HelpRepository;
import com.solritec.highfive.mvp.presenter.HelpPresenter;
import com.solritec.highfive.mvp.view.contract.HelpDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new HelpPresenter per get(), pairing the view from viewProvider with the model from
 * modelProvider at that moment.
 */
public final class HelpPresenterFactory implements Factory<HelpPresenter> {
    private final HelpModule module;

    private final Provider<HelpDetailView> viewProvider;

    private final Provider<HelpRepository> modelProvider;

    public HelpPresenterFactory(HelpModule module, Provider<HelpDetailView> viewProvider,
                             Provider<HelpRepository> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public HelpPresenter get() {
        // viewProvider.get() runs before modelProvider.get(); a null presenter from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HelpPresenterFactory create(
            HelpModule module,
            Provider<HelpDetailView> viewProvider,
            Provider<HelpRepository> modelProvider) {
        return new HelpPresenterFactory(module, viewProvider, modelProvider);
    }
}
