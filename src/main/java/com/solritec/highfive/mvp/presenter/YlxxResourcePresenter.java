/*
 * Passes YlxxResource lookups from a ScoreBoardView screen straight to its YlxxResourceModel. The
 * list comes back synchronously on the caller's thread, with no view callback.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.contract.YlxxResourceModel;
import com.solritec.highfive.mvp.model.entity.table.YlxxResource;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ScoreBoardView;

import java.util.List;

/**
 * 音乐小学Presenter
 */

public class YlxxResourcePresenter extends BasePresenter<ScoreBoardView, YlxxResourceModel> {

    public YlxxResourcePresenter(ScoreBoardView view, YlxxResourceModel model) {
        super(view, model);
    }

    /**
     * 获取音乐小学所需资源
     *
     * @param subMagazineId 子刊id
     * @return 音乐小学所需资源
     */
    public List<YlxxResource> getYlxxResources(long subMagazineId) {
        // Delegates to the model's getResourcesByMagazine with the id unchanged.
        return model.getResourcesByMagazine(subMagazineId);
    }
}
