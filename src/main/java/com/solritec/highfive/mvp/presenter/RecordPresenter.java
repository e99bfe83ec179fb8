/*
 * Returns the IspyResource that RecordModel holds for an appId, synchronously and without touching
 * the RecordView2.
 */
package com.solritec.highfive.mvp.presenter;

import com.solritec.highfive.mvp.model.entity.table.IspyResource;
import com.solritec.highfive.mvp.model.imodel.RecordModel;
import com.solritec.highfive.mvp.presenter.base.BasePresenter;
import com.solritec.highfive.mvp.view.contract.RecordView2;

public class RecordPresenter extends BasePresenter<RecordView2, RecordModel> {

    public RecordPresenter(RecordView2 view, RecordModel model) {
        super(view, model);
    }

    public IspyResource getResource(long appId) {
        return model.getIspyResource(appId);
    }
}
