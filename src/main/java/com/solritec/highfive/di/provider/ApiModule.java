/*
 * Holds the ReadingView given at construction. The reading factories call it for that view, a
 * model, a presenter joining the two, the local user, and two slash-terminated paths read from
 * AppConfigHelper.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.LdbpResourceModel;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.contract.ReadingModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.BattleReadPresenter;
import com.solritec.highfive.mvp.view.contract.ReadingView;

public class ApiModule {
    /**
     * This is set only in the constructor and returned as-is by getView, so every view request
     * sees this same object.
     */
    private ReadingView view;

    public ApiModule(ReadingView view) {
        this.view = view;
    }

    ReadingView getView() {
        return view;
    }

    ReadingModel provideModel() {
        return new LdbpResourceModel();
    }

    BattleReadPresenter providePresenter(ReadingView view, ReadingModel model) {
        return new BattleReadPresenter(view, model);
    }

    UserInfo provideUserInfo(UserManager userManager) {
        return userManager.getLocalUserInfo();
    }

    String provideBaseUrl(AppConfigHelper appConfigHelper) {
        // Appends a trailing slash, so a path "a/b" becomes "a/b/". Concatenation never yields
        // null, so the factory's null check cannot fail on this value.
        return appConfigHelper.getSentenceEvaluatePath() + "/";
    }

    String provideImageUrl(AppConfigHelper appConfigHelper) {
        return appConfigHelper.getEvaluateMergePath() + "/";
    }
}
