/*
 * Passes GsjtResource lookups from a ReviewView screen straight to its GsjtResourceModel. The list
 * comes back synchronously on the caller's thread, with no view callback.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.GsjtResourceModel;
import com.solritec.highfive.mvp.model.entity.table.GsjtResource;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ReviewView;

import java.util.List;

/**
 * 故事剧场Presenter
 */

public class GsjtResourcePresenter extends BasePresenter<ReviewView, GsjtResourceModel> {

    public GsjtResourcePresenter(ReviewView view, GsjtResourceModel model) {
        super(view, model);
    }

    /**
     * 获取故事剧场所需资源
     *
     * @param subMagazineId 子刊id
     * @return 故事剧场所需资源
     */
    public List<GsjtResource> getGsjtResources(long subMagazineId) {
        // model is the field set by the BasePresenter constructor; the id is passed unchanged.
        return model.getGsjtResources(subMagazineId);
    }
}
