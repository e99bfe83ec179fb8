/*
 * Holds the ListeningView given at construction. It is the source for the listening screen's view,
 * its model, a BattleWordPresenter joining the two, and the local UserInfo read from UserManager.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.DcdzResourceModel;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.ListeningModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.BattleWordPresenter;
import com.solritec.highfive.mvp.view.contract.ListeningView;

public class ListeningModule {
    /**
     * This is assigned only in the constructor, so getView always returns this same object.
     */
    private ListeningView view;

    public ListeningModule(ListeningView view) {
        this.view = view;
    }

    ListeningView getView() {
        return view;
    }

    ListeningModel provideModel() {
        return new DcdzResourceModel();
    }

    BattleWordPresenter providePresenter(ListeningView view, ListeningModel model) {
        // Takes the view and model as arguments rather than using the field, so the presenter gets
        // whatever its caller passes in.
        return new BattleWordPresenter(view, model);
    }

    UserInfo provideUserInfo(UserManager userManager) {
        return userManager.getLocalUserInfo();
    }

}
