/*
 * Captures the MessageListView passed at construction and serves it unchanged from getView, while
 * provideModel builds a fresh StatisticsModel and providePresenter wires any given view and model
 * into a new MessageListPresenter.
 */
package com.solritec.highfive.di.provider;

import com.solritec.highfive.mvp.model.StatisticsModel;
import com.solritec.highfive.mvp.model.contract.MessageListModel;
import com.solritec.highfive.mvp.presenter.MessageListPresenter;
import com.solritec.highfive.mvp.view.contract.MessageListView;

public class MessageListModule {

    private MessageListView view;

    public MessageListModule(MessageListView view){
        this.view = view;
    }

    MessageListView getView() {
        return view;
    }

    MessageListModel provideModel() {
        return new StatisticsModel();
    }

    MessageListPresenter providePresenter(MessageListView view, MessageListModel model) {
        return new MessageListPresenter(view, model);
    }
}
