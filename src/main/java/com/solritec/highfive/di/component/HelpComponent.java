/*
 * Supplies HelpActivity with its presenter. build() requires a HelpModule, and configure() then
 * wraps the module's view, model and presenter factories in DoubleCheck, so each object is made
 * once per component. inject() sets only the presenter, through the base-activity injector.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.HelpModelFactory;
import com.solritec.highfive.di.provider.HelpModule;
import com.solritec.highfive.di.provider.HelpPresenterFactory;
import com.solritec.highfive.di.provider.HelpViewFactory;
import com.solritec.highfive.mvp.model.contract.HelpRepository;
import com.solritec.highfive.mvp.presenter.HelpPresenter;
import com.solritec.highfive.mvp.view.activity.HelpActivity;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.HelpDetailView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpComponent implements HelpInjector {
    private Provider<HelpDetailView> viewProvider;
    private Provider<HelpRepository> modelProvider;
    private Provider<HelpPresenter> presenterProvider;

    private HelpComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * View and model providers must be assigned before presenterProvider, which receives their
     * current values.
     */
    private void configure(Builder builder) {
        viewProvider = DoubleCheck.provider(HelpViewFactory.create(builder.helpModule));
        modelProvider = DoubleCheck.provider(HelpModelFactory.create(builder.helpModule));
        presenterProvider = DoubleCheck.provider(HelpPresenterFactory.create(builder.helpModule, viewProvider, modelProvider));
    }

    @Override
    public void inject(HelpActivity helpActivity) {
        // injectActivity mutates the passed activity, so its return value is not used.
        this.injectActivity(helpActivity);
    }

    private HelpActivity injectActivity(HelpActivity instance) {
        // The first get() builds the presenter, and later injections with the same component reuse
        // it. The view and model are never set on the activity directly.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private HelpModule helpModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming HelpModule if it was never set, so configure() never
         * dereferences a null module.
         */
        public HelpInjector build() {
            if (helpModule == null) {
                throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
            }
            return new HelpComponent(this);
        }

        public HelpComponent.Builder helpModule(HelpModule helpModule) {
            // A null module throws NullPointerException here, at the caller's line.
            this.helpModule = Preconditions.checkNotNull(helpModule);
            return this;
        }
    }
}
