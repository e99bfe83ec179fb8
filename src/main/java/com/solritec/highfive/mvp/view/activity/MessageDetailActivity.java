/*
 * Shows one message by id. initView registers a load listener that asks the injected
 * MessagePresenter for the message, then puts the layout into the loading state. The presenter
 * answers through the MessageView callbacks: showMessage fills the title and text views and
 * switches to content, and showError switches to the failed state. Both presenter and loadLayout
 * are inherited from HfBaseActivity.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerMessageDetailComponent;
import com.solritec.highfive.di.provider.MessageModule;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.presenter.MessagePresenter;
import com.solritec.highfive.mvp.view.contract.MessageView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;

public class MessageDetailActivity extends HfBaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection supplies presenter, which must be set before the load listener calls
        // loadMessage.
        DaggerMessageDetailComponent
                .builder()
                .setMessageDetailModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives id 0, and that value is still passed to the presenter.
        final int messageId = getIntent().getIntExtra("messageId", 0);
        // The listener is registered before the state change below. loadMessage is called only
        // from this listener, never directly.
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadMessage(messageId);
            }
        });
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(MessageRes mesRes) {
        // A null response leaves the fields as they are, but the layout still moves to the content state
        // below.
        if (mesRes != null) {
            //发布事件，携带消息id
            com.jalletia.devring.a_2.e().c(new CommonEvent(16, mesRes.getId()));

            // Types other than 1, 2 and 3 leave the screen title unchanged.
            switch (mesRes.getType()) {
                case 1:
                    mTvTitle.setText(R.string.push_type_magazine);
                    break;
                case 2:
                    mTvTitle.setText(R.string.push_type_activity);
                    break;
                case 3:
                    mTvTitle.setText(R.string.push_type_feedback);
                    break;
            }

            mTvMsgTitle.setText(mesRes.getTitle());
            mTvContent.setText(mesRes.getContent());
            // The updated time is shown exactly as the response string carries it, with no
            // formatting here.
            mTvTime.setText(mesRes.getUpdatedTime());
        }
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
    }

    @Override
    public void showError(String errorMsg) {
        // Switches to the failed state and shows errorMsg.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(errorMsg);
    }
}
