package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.DcrzResourceModel;
import com.solritec.highfive.mvp.model.ShareHelper;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.model.impl.ShareModel;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.presenter.SharePresenter;
import com.solritec.highfive.mvp.view.contract.AccountView;

public class ShareModule {
    private AccountView view;
    public ShareModule(AccountView view){
        this.view=view;
    }

    AccountView provideView(){
        return this.view;
    }

    ShareModel provideModel(){
        return new DcrzResourceModel();
    }

    SharePresenter providePresenter(AccountView view, ShareModel model){
        return new SharePresenter(view,model);
    }

    ShareHelper provideShareHelper(){
        return new ShareHelper();
    }

    UserInfo provideUserInfo(UserManager userManager){
        return userManager.getLocalUserInfo();
    }

    /**
     * Appends a slash so callers can join file names directly; a path of "/data/eval" gives
     * "/data/eval/". A null path gives "null/", never null.
     */
    String provideImagePrefix(AppConfigHelper appContext){
        return appContext.getWordEvaluatePath()+"/";
    }

    String provideVideoPrefix(AppConfigHelper appContext){
        return appContext.getEvaluateMergePath()+"/";
    }

}
