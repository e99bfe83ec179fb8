/*
 * Assembles the presenter and dialogs for FindTargetActivity. The Builder must receive a
 * SearchModule and a DialogModule before build() will construct the component. The constructor
 * calls configure(), which creates search view, model and presenter providers plus three dialog
 * providers, each wrapped in DoubleCheck so its object is made on first get() and then reused.
 * inject() takes the presenter and dialogs from those providers and sets them on the activity via
 * the members-injector helpers.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.SearchModelFactory;
import com.solritec.highfive.di.provider.SearchModule;
import com.solritec.highfive.di.provider.SearchPresenterFactory;
import com.solritec.highfive.di.provider.SearchViewFactory;
import com.solritec.highfive.di.providers.BattleResultDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.di.providers.ToastDialogFactory;
import com.solritec.highfive.mvp.model.imodel.SpellModel;
import com.solritec.highfive.mvp.presenter.SpellPresenter;
import com.solritec.highfive.mvp.view.activity.FindTargetActivity;
import com.solritec.highfive.mvp.view.activity.FindTargetActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.SpellView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindTargetComponent implements FindTargetInjector {
    /**
     * The search view and model providers serve only as arguments to the presenter factory. The
     * activity receives the presenter, not these directly.
     */
    private Provider<SpellView> viewProvider;
    private Provider<SpellModel> modelProvider;
    private Provider<SpellPresenter> presenterProvider;
    private Provider<ToastDialog> toastDialogProvider;
    private Provider<GetScoreDialog> getScoreDialogProvider;
    private Provider<BattleResultDialog> battleResultDialogProvider;

    private FindTargetComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * presenterProvider is built from viewProvider and modelProvider as they stand now. Keep
     * those two lines above it, or the presenter factory gets null providers.
     */
    private void configure(Builder builder) {
        viewProvider = DoubleCheck.provider(SearchViewFactory.create(builder.searchModule));
        modelProvider = DoubleCheck.provider(SearchModelFactory.create(builder.searchModule));
        presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(builder.searchModule, viewProvider, modelProvider));
        // The dialogs depend on dialogModule alone, so these three lines can follow the presenter
        // in any order.
        toastDialogProvider = DoubleCheck.provider(ToastDialogFactory.create(builder.dialogModule));
        getScoreDialogProvider = DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));
        battleResultDialogProvider = DoubleCheck.provider(BattleResultDialogFactory.create(builder.dialogModule));
    }

    @Override
    public void inject(FindTargetActivity findTargetActivity) {
        // The activity is mutated in place, so injectActivity's return value is not needed here.
        this.injectActivity(findTargetActivity);
    }

    private FindTargetActivity injectActivity(FindTargetActivity instance) {
        // Four objects are injected: the presenter through the base injector, and three dialogs
        // through the activity injector. Repeated injection with one component reuses the cached
        // instances.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        FindTargetActivity_MembersInjector.injectToastDialog(instance, toastDialogProvider.get());
        FindTargetActivity_MembersInjector.injectGetScoreDialog(instance, getScoreDialogProvider.get());
        FindTargetActivity_MembersInjector.injectBattleResultDialog(instance, battleResultDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private SearchModule searchModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * A missing module stops construction with IllegalStateException that names the module
         * class. This guarantees configure() sees both modules.
         */
        public FindTargetInjector build() {
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new FindTargetComponent(this);
        }

        public FindTargetComponent.Builder searchModule(SearchModule searchModule) {
            // Rejects null immediately with NullPointerException, so a bad argument is reported at
            // this call.
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public FindTargetComponent.Builder appModule(DialogModule dialogModule) {
            // Supplies the DialogModule behind the toast, score and battle-result dialogs. build()
            // fails without it.
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }
    }
}
