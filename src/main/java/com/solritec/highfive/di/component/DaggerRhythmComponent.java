/*
 * Wires RhythmActivity. initialize() creates the view, model, presenter and score-dialog providers
 * from the builder's two modules. inject() sets the presenter through the base-activity injector
 * and the score dialog through RhythmActivity's own injector.
 */
package com.solritec.highfive.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.solritec.highfive.di.provider.YlxxResourceModelFactory;
import com.solritec.highfive.di.provider.YlxxResourceModule;
import com.solritec.highfive.di.provider.YlxxResourcePresenterFactory;
import com.solritec.highfive.di.provider.YlxxResourceViewFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;
import com.solritec.highfive.mvp.presenter.YlxxResourcePresenter;
import com.solritec.highfive.mvp.view.activity.RhythmActivity;
import com.solritec.highfive.mvp.view.activity.RhythmActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.ScoreBoardView;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for RhythmActivity. The presenter comes from YlxxResourceModule and the score dialog from
 * DialogModule. DoubleCheck keeps one of each per component.
 */
public final class DaggerRhythmComponent implements RhythmInjector {
    /**
     * Consumed only by the presenter factory; the view is never injected into the activity
     * directly.
     */
    private Provider<ScoreBoardView> viewProvider;
    private Provider<YlxxResourceModel> modelProvider;
    private Provider<YlxxResourcePresenter> presenterProvider;
    private Provider<GetScoreDialog> scoreDialogProvider;

    private DaggerRhythmComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.viewProvider =
                DoubleCheck.provider(
                        YlxxResourceViewFactory.create(builder.rhythmModule));

        this.modelProvider =
                DoubleCheck.provider(YlxxResourceModelFactory.create(builder.rhythmModule));

        // Requires viewProvider and modelProvider already assigned, since their current values are
        // handed to the factory; earlier, it would receive nulls.
        this.presenterProvider =
                DoubleCheck.provider(YlxxResourcePresenterFactory.create(builder.rhythmModule, viewProvider, modelProvider));

        // Independent of the presenter chain, so its position among these assignments does not
        // matter.
        this.scoreDialogProvider =
                DoubleCheck.provider(
                        GetScoreDialogFactory.create(builder.dialogModule));
    }

    @Override
    public void inject(RhythmActivity activity) {
        injectMembers(activity);
    }

    /**
     * Presenter first, then the score dialog; each get() creates its object only on first use and
     * returns it afterwards.
     */
    private RhythmActivity injectMembers(RhythmActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        RhythmActivityMembersInjector.injectScoreDialog(instance, scoreDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private YlxxResourceModule rhythmModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Reports the first missing input, YlxxResourceModule before DialogModule, with
         * IllegalStateException.
         */
        public RhythmInjector build() {
            if (rhythmModule == null) {
                throw new IllegalStateException(YlxxResourceModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }

            return new DaggerRhythmComponent(this);
        }

        /**
         * checkNotNull turns a null module into an immediate NullPointerException; later calls
         * overwrite the stored module.
         */
        public Builder setRhythmModule(YlxxResourceModule rhythmModule) {
            this.rhythmModule = checkNotNull(rhythmModule);
            return this;
        }

        /**
         * Stores the DialogModule used only for the score dialog.
         */
        public Builder setAppModule(DialogModule dialogModule) {
            this.dialogModule = checkNotNull(dialogModule);
            return this;
        }
    }
}
