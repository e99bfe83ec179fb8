/*
 * Passes GsydResource lookups from a SearchView screen straight to its GsydResourceModel. The list
 * comes back synchronously on the caller's thread, with no view callback.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.GsydResourceModel;
import com.solritec.highfive.mvp.model.entity.table.GsydResource;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.SearchView;

import java.util.List;

/**
 * 故事阅读Presnter
 */

public class GsydResourcePresenter extends BasePresenter<SearchView, GsydResourceModel> {

    public GsydResourcePresenter(SearchView view, GsydResourceModel model) {
        super(view, model);
    }

    /**
     * 获取故事阅读所需资源
     *
     * @param subMagazineId 子刊id
     * @return 故事阅读所需资源
     */
    public List<GsydResource> getGsydResources(long subMagazineId) {
        // model is the field set by the BasePresenter constructor; the id is passed unchanged.
        return model.getGsydResources(subMagazineId);
    }
}
