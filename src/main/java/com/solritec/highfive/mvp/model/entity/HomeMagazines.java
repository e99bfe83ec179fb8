/*
 * Carries the home screen's magazine list together with a flag for whether the trial dialog should
 * show, filled either by the two-argument constructor or by the setters after the empty one.
 */
package com.solritec.highfive.mvp.model.entity;

import com.solritec.highfive.mvp.model.entity.res.MagazineRes;

import java.util.List;

public class HomeMagazines {
    //杂志列表
    List<MagazineRes> listMagazineRes;
    //是否显示试用框
    boolean isShowTryUseDialog;

    /**
     * Leaves the list null and the flag false.
     */
    public HomeMagazines() {

    }

    public HomeMagazines(List<MagazineRes> listMagazineRes, boolean isShowTryUseDialog) {
        this.listMagazineRes = listMagazineRes;
        this.isShowTryUseDialog = isShowTryUseDialog;
    }

    public List<MagazineRes> getListMagazineRes() {
        return listMagazineRes;
    }

    public void setListMagazineRes(List<MagazineRes> listMagazineRes) {
        this.listMagazineRes = listMagazineRes;
    }

    public boolean isShowTryUseDialog() {
        return isShowTryUseDialog;
    }

    public void setShowTryUseDialog(boolean showTryUseDialog) {
        isShowTryUseDialog = showTryUseDialog;
    }
}
