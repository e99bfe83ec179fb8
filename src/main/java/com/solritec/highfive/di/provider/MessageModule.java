/*
 * Keeps the MessageView given at construction and hands it out from getView, creates a separate
 * ReadingRecordModel on each provideModel call, and combines a supplied view and model into a new
 * MessagePresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.ReadingRecordModel;
import com.solritec.highfive.mvp.model.contract.MessageModel;
import com.solritec.highfive.mvp.presenter.MessagePresenter;
import com.solritec.highfive.mvp.view.contract.MessageView;

public class MessageModule {

    private MessageView view;

    public MessageModule(MessageView view) {
        this.view = view;
    }

    MessageView getView() {
        return view;
    }

    MessageModel provideModel() {
        return new ReadingRecordModel();
    }

    MessagePresenter providePresenter(MessageView view, MessageModel model) {
        return new MessagePresenter(view, model);
    }
}
