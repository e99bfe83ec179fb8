/*
 * Passes a did to BattleWordModel and returns its DcdzResource list at once, without any network
 * request or view callback.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.solritec.highfive.mvp.model.imodel.BattleWordModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ListeningView;

import java.util.List;

public class BattleWordPresenter extends BasePresenter<ListeningView, BattleWordModel> {

    public BattleWordPresenter(ListeningView view, BattleWordModel model) {
        super(view, model);
    }

    public List<DcdzResource> getResources(long did) {
        return model.getDcdzResources(did);
    }
}
