/*
 * Static setters that fill HomeActivity's fields: three confirm-style dialogs, a progress dialog,
 * an UpdatePresenter, a PushManager, a magazine list and a Provider of UserInfo. Each method only
 * assigns its argument, so the order of calls does not matter.
 */
package com.solritec.highfive.mvp.view.activity;

import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog2;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;

import java.util.List;

public final class HomeActivity_MembersInjector {

    public static void injectConfirmDialog(HomeActivity instance, ConfirmDialog confirmDialog) {
        instance.confirmDialog = confirmDialog;
    }

    public static void injectConfirmDialog2(HomeActivity instance, ConfirmDialog2 confirmDialog2) {
        instance.confirmDialog2 = confirmDialog2;
    }

    /**
     * The activity gets a javax.inject Provider rather than a UserInfo. It can therefore call
     * get() when it needs the user, instead of holding one instance fixed at injection time.
     * Whether get() returns a shared or a new instance depends on how UserInfo is bound.
     */
    public static void injectUserInfoProvider(HomeActivity instance, javax.inject.Provider<UserInfo> userInfoProvider) {
        instance.userInfoProvider = userInfoProvider;
    }

    /**
     * Only the list reference is assigned. The activity and whoever supplied the list see the same
     * List object, so changes made through either are visible to both.
     */
    public static void injectMagazineList(HomeActivity instance, List<MagazineRes> magazineResList) {
        instance.magazineResList = magazineResList;
    }

    public static void injectHomePresenter(HomeActivity instance, UpdatePresenter updatePresenter) {
        instance.presenter = updatePresenter;
    }

    /**
     * The CommonDialog is stored as upgradeDialog.
     */
    public static void injectCommonDialog(HomeActivity instance, CommonDialog upgradeDialog) {
        instance.upgradeDialog = upgradeDialog;
    }

    public static void injectProgressDialog(HomeActivity instance, ProgressDialog progressDialog) {
        instance.progressDialog = progressDialog;
    }

    /**
     * The PushManager is kept in pushHandler.
     */
    public static void injectVersionModel(HomeActivity instance, PushManager pushManager) {
        instance.pushHandler = pushManager;
    }
}
