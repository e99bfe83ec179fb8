/*
 * Looks up the IspyResource for an appId in SpellModel and returns it directly, with no network
 * request or view callback.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.imodel.SpellModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.SpellView;

public class SpellPresenter extends BasePresenter<SpellView, SpellModel> {

    public SpellPresenter(SpellView view, SpellModel model) {
        super(view, model);
    }

    public IspyResource getResource(long appId) {
        return model.getIspyResource(appId);
    }

}
