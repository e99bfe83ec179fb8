/*
 * Wires FindSpecialActivity from a DetailModule and a DialogModule. Builder.build() refuses to
 * continue unless both modules are set, then constructs the component. The constructor runs
 * configure() once to create six DoubleCheck-wrapped providers: a view, model and presenter chain
 * from the detail module, and three dialogs from the dialog module. inject() reads one object from
 * each of four providers and stores them on the activity. Because of the caching, one component
 * instance always supplies the same presenter and dialogs.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.provider.DetailModelFactory;
import com.solritec.highfive.di.provider.DetailModule;
import com.solritec.highfive.di.provider.DetailPresenterFactory;
import com.solritec.highfive.di.provider.DetailViewFactory;
import com.solritec.highfive.di.providers.BattleResultDialogFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.GetScoreDialogFactory;
import com.solritec.highfive.di.providers.ToastDialogFactory;
import com.solritec.highfive.mvp.model.imodel.WordModel;
import com.solritec.highfive.mvp.presenter.WordPresenter;
import com.solritec.highfive.mvp.view.activity.FindSpecialActivity;
import com.solritec.highfive.mvp.view.activity.FindSpecialActivity_MembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.WordView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ToastDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindSpecialComponent implements FindSpecialInjector {
    /**
     * The view and model providers are not injected directly. They only feed the presenter factory
     * in configure().
     */
    private Provider<WordView> viewProvider;
    private Provider<WordModel> modelProvider;
    private Provider<WordPresenter> presenterProvider;
    private Provider<ToastDialog> toastDialogProvider;
    private Provider<GetScoreDialog> getScoreDialogProvider;
    private Provider<BattleResultDialog> battleResultDialogProvider;

    private FindSpecialComponent(Builder builder) {
        this.configure(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * viewProvider and modelProvider must be assigned before presenterProvider, because the
     * presenter factory is handed their values at this moment. A null captured here would surface
     * only when the presenter is first built.
     */
    private void configure(Builder builder) {

        viewProvider = DoubleCheck.provider(DetailViewFactory.create(builder.detailModule));
        modelProvider = DoubleCheck.provider(DetailModelFactory.create(builder.detailModule));
        presenterProvider = DoubleCheck.provider(DetailPresenterFactory.create(builder.detailModule, viewProvider, modelProvider));
        // The dialog providers take nothing but dialogModule and can be reordered freely. Unlike
        // the presenter, they have no dependency on earlier lines.
        toastDialogProvider = DoubleCheck.provider(ToastDialogFactory.create(builder.dialogModule));
        getScoreDialogProvider = DoubleCheck.provider(GetScoreDialogFactory.create(builder.dialogModule));
        battleResultDialogProvider = DoubleCheck.provider(BattleResultDialogFactory.create(builder.dialogModule));
    }

    @Override
    public void inject(FindSpecialActivity findSpecialActivity) {
        // The result of injectActivity is discarded; the fields are set on the passed activity
        // itself.
        this.injectActivity(findSpecialActivity);
    }

    private FindSpecialActivity injectActivity(FindSpecialActivity instance) {
        // The presenter uses the base-activity injector, and the three dialogs use the
        // activity-specific one. Each get() returns the provider's cached object after the first
        // call.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        FindSpecialActivity_MembersInjector.injectToastDialog(instance, toastDialogProvider.get());
        FindSpecialActivity_MembersInjector.injectGetScoreDialog(instance, getScoreDialogProvider.get());
        FindSpecialActivity_MembersInjector.injectBattleResultDialog(instance, battleResultDialogProvider.get());
        return instance;
    }

    public static final class Builder {
        private DetailModule detailModule;
        private DialogModule dialogModule;

        private Builder() {
        }

        /**
         * Both modules are checked here before the component exists, so configure() can read them
         * without null checks. A missing module fails with IllegalStateException naming its class.
         */
        public FindSpecialInjector build() {
            if (detailModule == null) {
                throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
            }
            if (dialogModule == null) {
                throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
            }
            return new FindSpecialComponent(this);
        }

        public FindSpecialComponent.Builder detailModule(DetailModule detailModule) {
            // A null argument fails here with NullPointerException, at the caller's line, rather
            // than later in build().
            this.detailModule = Preconditions.checkNotNull(detailModule);
            return this;
        }

        public FindSpecialComponent.Builder appModule(DialogModule dialogModule) {
            // Sets the DialogModule that backs the toast, score and battle-result dialogs. It is
            // mandatory for build().
            this.dialogModule = Preconditions.checkNotNull(dialogModule);
            return this;
        }
    }
}
