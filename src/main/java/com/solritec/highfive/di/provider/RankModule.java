/*
 * Stores the RankView for the ranking screen, builds a new RankScoreModel and RankPresenter on
 * request, and derives a UserInfo from a UserManager by reading its local user info, which
 * UserInfoFactory3 relies on.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.RankScoreModel;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.RankModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.RankPresenter;
import com.solritec.highfive.mvp.view.contract.RankView;

public class RankModule {

    private RankView view;

    public RankModule(RankView view) {
        this.view = view;
    }

    RankView getView() {
        return view;
    }

    RankModel provideModel() {
        return new RankScoreModel();
    }

    RankPresenter providePresenter(RankView view, RankModel model) {
        return new RankPresenter(view, model);
    }

    UserInfo extractUserInfo(UserManager model) {
        // A null UserManager argument throws NullPointerException here.
        return model.getLocalUserInfo();
    }
}
