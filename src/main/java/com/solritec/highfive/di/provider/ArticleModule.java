/*
 * Keeps the RecordView2 passed at construction and returns that same object from getView.
 * provideModel makes a new IspyResourceModel on each call, and providePresenter joins any given
 * view and model into a new RecordPresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.IspyResourceModel;
import com.solritec.highfive.mvp.model.imodel.RecordModel;
import com.solritec.highfive.mvp.presenter.RecordPresenter;
import com.solritec.highfive.mvp.view.contract.RecordView2;

public class ArticleModule {
    private RecordView2 view;

    public ArticleModule(RecordView2 view) {
        this.view = view;
    }

    RecordView2 getView() {
        return view;
    }

    RecordModel provideModel() {
        return new IspyResourceModel();
    }

    RecordPresenter providePresenter(RecordView2 view, RecordModel model) {
        return new RecordPresenter(view, model);
    }
}
