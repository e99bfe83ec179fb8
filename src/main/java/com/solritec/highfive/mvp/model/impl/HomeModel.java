package com.solritec.highfive.mvp.model.impl;

import com.solritec.highfive.mvp.model.contract.base.BaseModel;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The home screen's model as HomePresenter uses it.
 */
public interface HomeModel extends BaseModel {

    String animationFileName(String url);

    /**
     * The animation file's body, for the framework's download request.
     */
    Observable<ResponseBody> animationUrl(String url);

    Observable magazines(String category, String age, String kw, int pageNo, int pageSize);

    Observable homeBanners();

    Observable helpInfo();

    Observable magazineClick();

    Observable userInfo();

    Observable helpContent(int type);
}
