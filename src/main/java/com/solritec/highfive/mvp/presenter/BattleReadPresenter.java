/*
 * Passes a did to BattleReadModel and returns its LdbpResource list directly, with no network call
 * and no view update.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.solritec.highfive.mvp.model.imodel.BattleReadModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.ReadingView;

import java.util.List;

public class BattleReadPresenter extends BasePresenter<ReadingView, BattleReadModel> {

    public BattleReadPresenter(ReadingView view, BattleReadModel model) {
        super(view, model);
    }

    public List<LdbpResource> getResources(long did) {
        return model.getLdbpResources(did);
    }
}
