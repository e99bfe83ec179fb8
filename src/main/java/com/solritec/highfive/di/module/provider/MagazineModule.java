/*
 * Holds the SubMagazineView passed to the constructor and builds the magazine pieces around it.
 * getView returns that stored view, and createModel returns a new MagazineResourceModelImpl.
 * createPresenter joins whatever view and model it is handed, and createSubMagazineList returns a
 * new empty ArrayList. Each create call returns a new object.
 */
package com.solritec.highfive.di.module.provider;

import com.solritec.highfive.mvp.model.MagazineResourceModelImpl;
import com.solritec.highfive.mvp.model.contract.MagazineResourceModel;
import com.solritec.highfive.mvp.model.entity.res.SubMagazineRes;
import com.solritec.highfive.mvp.presenter.MagazinePresenter;
import com.solritec.highfive.mvp.view.contract.SubMagazineView;

import java.util.ArrayList;
import java.util.List;

public class MagazineModule {

    private SubMagazineView view;


    public MagazineModule(SubMagazineView view) {
        this.view = view;
    }


    SubMagazineView getView() {
        return view;
    }

    MagazineResourceModel createModel() {
        return new MagazineResourceModelImpl();
    }

    MagazinePresenter createPresenter(SubMagazineView view, MagazineResourceModel model) {
        return new MagazinePresenter(view, model);
    }

    List<SubMagazineRes> createSubMagazineList() {
        return new ArrayList<>();
    }

}
