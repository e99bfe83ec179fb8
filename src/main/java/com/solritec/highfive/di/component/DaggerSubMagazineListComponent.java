/*
 * Injects a SubMagazineListActivity with a MagazinePresenter, a SubMagazineDialog, a
 * ProgressDialog and a List of SubMagazineRes. MagazineModule feeds the view, model, presenter and
 * list providers, and DialogModule feeds the two dialogs. The Builder must receive both modules
 * before build(). initialize wraps all six factories in DoubleCheck, so within one component each
 * object, including the list, is created once and then reused. inject writes the presenter, then
 * the dialogs, then the list.
 */
package com.solritec.highfive.di.component;

import com.solritec.highfive.di.module.provider.MagazineModelFactory;
import com.solritec.highfive.di.module.provider.MagazineModule;
import com.solritec.highfive.di.module.provider.MagazinePresenterFactory;
import com.solritec.highfive.di.module.provider.MagazineViewFactory;
import com.solritec.highfive.di.module.provider.SubMagazineListFactory;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.providers.ProgressDialogFactory;
import com.solritec.highfive.di.providers.SubMagazineDialogFactory;
import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.presenter.MagazinePresenter;
import com.solritec.highfive.mvp.view.activity.SubMagazineListActivity;
import com.solritec.highfive.mvp.view.activity.SubMagazineListActivityMembersInjector;
import com.solritec.highfive.mvp.view.activity.base.BaseActivityMembersInjector;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.dialog.SubMagazineDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class DaggerSubMagazineListComponent implements SubMagazineListInjector {
  private Provider<SubMagazineView> viewProvider;
  private Provider<MagazineResourceModel> modelProvider;
  private Provider<MagazinePresenter> presenterProvider;

  /**
   * Three extra providers beyond the usual view, model and presenter trio. Two come from
   * DialogModule and the list comes from the MagazineModule.
   */
  private Provider<SubMagazineDialog> subMagazineDialogProvider;
  private Provider<ProgressDialog> progressDialogProvider;
  /**
   * Memoised like the others, so every activity injected by this component receives the same List
   * instance, not a copy.
   */
  private Provider<List<SubMagazineRes>> subMagazinesProvider;

  private DaggerSubMagazineListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and model providers are assigned before the presenter factory that takes them; moving
   * them below would pass null. The remaining three lines only read builder modules and have no
   * order constraint among themselves.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(MagazineViewFactory.create(builder.subMagazineListModule));
    this.modelProvider = DoubleCheck.provider(MagazineModelFactory.create(builder.subMagazineListModule));
    this.presenterProvider = DoubleCheck.provider(MagazinePresenterFactory.create(builder.subMagazineListModule, viewProvider, modelProvider));
    this.subMagazineDialogProvider = DoubleCheck.provider(SubMagazineDialogFactory.create(builder.dialogModule));
    this.progressDialogProvider = DoubleCheck.provider(ProgressDialogFactory.create(builder.dialogModule));
    this.subMagazinesProvider = DoubleCheck.provider(SubMagazineListFactory.create(builder.subMagazineListModule));
  }

  @Override
  public void inject(SubMagazineListActivity uninjectedSubMagazineList) {
    injectSubMagazineListActivity(uninjectedSubMagazineList);
  }

  /**
   * Four setter calls in a fixed order: presenter via the base injector, then subMagazineDialog,
   * progressDialog and the sub-magazine list via this activity's injector. Each get() creates its
   * object on first use.
   */
  private SubMagazineListActivity injectSubMagazineListActivity(SubMagazineListActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    SubMagazineListActivityMembersInjector.injectSubMagazineDialog(instance, subMagazineDialogProvider.get());
    SubMagazineListActivityMembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    SubMagazineListActivityMembersInjector.injectSubMagazines(instance, subMagazinesProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Held as subMagazineListModule but typed MagazineModule, which is the name build() reports
     * when it is unset.
     */
    private MagazineModule subMagazineListModule;
    private DialogModule dialogModule;

    private Builder() {
    }

    /**
     * Both modules are required. MagazineModule is checked first, so it is the one reported when
     * neither was set.
     */
    public SubMagazineListInjector build() {
      if (subMagazineListModule == null) {
        throw new IllegalStateException(MagazineModule.class.getCanonicalName() + " must be set");
      }
      if (dialogModule == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubMagazineListComponent(this);
    }

    public Builder setSubMagazineListModule(MagazineModule subMagazineListModule) {
      this.subMagazineListModule = Preconditions.checkNotNull(subMagazineListModule);
      return this;
    }

    /**
     * Stores the DialogModule used for both dialog providers; checkNotNull throws
     * NullPointerException on null.
     */
    public Builder setAppComponent(DialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }
  }
}
