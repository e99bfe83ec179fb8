/*
 * Builds the objects FindDifferentActivity needs and hands them over. A Builder collects an
 * ArticleModule and a DialogModule, and build() checks that both are set. The constructor then
 * runs configure() once, which wires six providers. inject() pulls a presenter and three dialogs
 * from those providers and passes them to the activity through the members-injector helpers. Every
 * provider is wrapped in DoubleCheck, so one component hands out the same instances on repeated
 * inject calls, while a new component creates new ones.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.ArticleModelFactory;
import com.solritec.highfive.di.provider.ArticleModule;
import com.solritec.highfive.di.provider.ArticlePresenterFactory;
import com.solritec.highfive.di.provider.ArticleViewFactory;
import com.solritec.highfive.di.providers.BattleResultDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.di.providers.ToastDialogFactory;
import com.solritec.highfive.mvp.model.imodel.RecordModel;
import com.solritec.highfive.mvp.presenter.RecordPresenter;
import com.solritec.highfive.mvp.view.activity.FindDifferentActivity;
import com.solritec.highfive.mvp.view.activity.FindDifferentActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.RecordView2;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindDifferentComponent implements FindDifferentInjector {
    /**
     * Each provider is assigned once in configure() and is read later in injectActivity. The view
     * and model providers are also read in configure(), as inputs to the presenter factory.
     */
    private Provider<RecordView2> viewProvider;
    private Provider<RecordModel> modelProvider;
    private Provider<RecordPresenter> presenterProvider;
    private Provider<ToastDialog> toastDialogProvider;
    private Provider<GetScoreDialog> getScoreDialogProvider;
    private Provider<BattleResultDialog> battleResultDialogProvider;

    private FindDifferentComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: presenterProvider captures the current values of viewProvider and
     * modelProvider, so those two must be assigned first. Otherwise the presenter factory would
     * receive null.
     */
    private void configure(Builder builder) {
        viewProvider = DoubleCheck.provider(ArticleViewFactory.create(builder.articleModule));
        modelProvider = DoubleCheck.provider(ArticleModelFactory.create(builder.articleModule));
        presenterProvider = DoubleCheck.provider(ArticlePresenterFactory.create(builder.articleModule, viewProvider, modelProvider));
        // The three dialog providers depend only on dialogModule, so their order among themselves
        // does not matter. Each one caches its first result.
        toastDialogProvider = DoubleCheck.provider(ToastDialogFactory.create(builder.dialogModule));
        getScoreDialogProvider = DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));
        battleResultDialogProvider = DoubleCheck.provider(BattleResultDialogFactory.create(builder.dialogModule));
    }

    @Override
    public void inject(FindDifferentActivity findDifferentActivity) {
        // Delegates to injectActivity and ignores its return value, because the activity is filled
        // in place.
        this.injectActivity(findDifferentActivity);
    }

    private FindDifferentActivity injectActivity(FindDifferentActivity instance) {
        // The presenter goes in through the shared base-activity injector, and the dialogs go in
        // through the activity's own injector. The first get() on a provider creates the object,
        // and later calls return the cached one.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        FindDifferentActivity_MembersInjector.injectToastDialog(instance, toastDialogProvider.get());
        FindDifferentActivity_MembersInjector.injectGetScoreDialog(instance, getScoreDialogProvider.get());
        FindDifferentActivity_MembersInjector.injectBattleResultDialog(instance, battleResultDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private ArticleModule articleModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing module, so configure() never reads a
         * null module. Calling a setter twice keeps the last value.
         */
        public FindDifferentInjector build() {
            if (articleModule == null) {
                throw new IllegalStateException(ArticleModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new FindDifferentComponent(this);
        }

        public FindDifferentComponent.Builder articleModule(ArticleModule articleModule) {
            // checkNotNull throws NullPointerException at once on null, so the error points at
            // this call instead of surfacing later in build().
            this.articleModule = Preconditions.checkNotNull(articleModule);
            return this;
        }

        /**
         * Stores the DialogModule used by the three dialog providers. build() rejects the builder
         * if this was never called.
         */
        public FindDifferentComponent.Builder appModule(DialogModule dialogModule) {
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }
    }
}
