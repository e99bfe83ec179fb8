/*
 * Shows the user's messages as a paged list of five per page, backed by a presenter that reports
 * results through showMessages and showErrorAt. Every request carries a load type: 1 is the first
 * load started by the load layout, 2 is a swipe refresh and 3 is a load-more from scrolling, and
 * both callbacks switch on it. The fields pageNumber and loadingMore are shared between the scroll
 * listener and these callbacks to track the current page and block overlapping requests. The right
 * title icon starts a mark-all-read request. Event-bus handlers react to taps on an item and to a
 * message being read elsewhere.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerMessageListComponent;
import com.solritec.highfive.di.provider.MessageListModule;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.res.MessageRes;
import com.solritec.highfive.mvp.presenter.MessageListPresenter;
import com.solritec.highfive.mvp.view.adapter.MessageAdapter;
import com.solritec.highfive.mvp.view.adapter2.LoadMoreScrollListener;
import com.solritec.highfive.mvp.view.contract.MessageListView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MessageListActivity extends HfBaseActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.rv_message)         RecyclerView mRvMessage;
    @BindView(R.id.srl_message)        SwipeRefreshLayout mSrlMessage;
    @BindView(R.id.tv_no_message)      TextView mTvNoMessage;

    /**
     * Stays null until a first load returns a non-empty list, because the adapter is only created
     * in that branch of showMessages.
     */
    MessageAdapter messageAdapter;
    /**
     * The highest page loaded or being loaded. It starts at 0, becomes 1 after a first load or
     * refresh, and is raised before each load-more request.
     */
    int pageNumber;
    /**
     * Set while a load-more request is in flight. Cleared on both success and failure of load type
     * 3.
     */
    boolean loadingMore;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerMessageListComponent.builder().setMessageListModule(new MessageListModule(this)).build().inject(this);

        mSrlMessage.setColorSchemeColors(getResources().getColor(R.color.theme_blue));
        // Hidden until a first load returns messages. With nothing in the list there is nothing to
        // mark as read.
        mIvRight.setVisibility(View.GONE);
        setTitle(getString(R.string.my_message));

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The listener is registered before the state change so it is already in place if
        // switching to the loading state calls it.
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                // Page 1, page size 5, load type 1. Refresh and load-more use the same page size,
                // so page numbers line up across the three paths.
                presenter.loadMessageList(1, 5, 1);

            }
        });
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initListeners() {

        mSrlMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1. The result replaces the adapter data and resets
                // pageNumber to 1.
                presenter.loadMessageList(1, 5, 2);
            }
        });//下拉刷新

        mRvMessage.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips the request while a refresh is running or an earlier load-more has not
                // come back. Without this, pageNumber could be raised twice for one visible page.
                if (!mSrlMessage.isRefreshing() && !loadingMore) {
                    loadingMore = true;
                    messageAdapter.setLoadState(1);//上拉加载
                    // Example: after the first load pageNumber is 1, so the first load-more asks
                    // for page 2 and the next for page 3.
                    pageNumber = pageNumber + 1;
                    presenter.loadMessageList(pageNumber, 5, 3);
                }
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the mark-all-read request. showEmpty or showError then takes the loading
                // indicator down.
                showLoading(false);
                presenter.loadUnread();
            }
        });
    }

    @Override
    public void showMessages(List<MessageRes> messageList, int loadType) {
        // Ends the swipe spinner whatever the load type was, since any of the three results
        // finishes the user's wait.
        mSrlMessage.setRefreshing(false);
        switch (loadType) {
            case 1:
                pageNumber = 1;
                // An empty first page hides the swipeable list and shows the no-message text
                // instead. The load layout still switches to content below.
                if (com.jalletia.devring.g.b.a(messageList)) {
                    mSrlMessage.setVisibility(View.GONE);
                    mTvNoMessage.setVisibility(View.VISIBLE);
                } else {
                    mTvNoMessage.setVisibility(View.GONE);
                    mSrlMessage.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvRight.setImageResource(R.mipmap.ic_read_all);
                    // A new adapter and layout manager are set only on a non-empty first page. The
                    // later refresh and load-more paths reuse this adapter.
                    messageAdapter = new MessageAdapter(messageList);
                    mRvMessage.setLayoutManager(new LinearLayoutManager(this));
                    mRvMessage.setAdapter(messageAdapter);
                }
                loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
                break;

            case 2:
                pageNumber = 1;
                // Refresh swaps the whole data set and moves the paging back to page 1, so the
                // next load-more asks for page 2.
                messageAdapter.replaceData(messageList);
                break;

            case 3:
                loadingMore = false;
                // An empty page sets load state 3. A page with items sets state 2 and appends them
                // after the existing rows.
                if (com.jalletia.devring.g.b.a(messageList)) {
                    messageAdapter.setLoadState(3);
                } else {
                    messageAdapter.setLoadState(2);
                    messageAdapter.addData(messageList);
                }
                break;
        }
    }

    @Override
    public void showErrorAt(String error, int loadType) {
        mSrlMessage.setRefreshing(false);
        switch (loadType) {
            case 1:
                // Only a failed first load changes the load layout. Refresh and load-more failures
                // keep the list already on screen.
                loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
                com.jalletia.devring.f.c.b.a(error);
                break;

            case 2:
                com.jalletia.devring.f.c.b.a("刷新失败：" + error);
                break;

            case 3:
                messageAdapter.setLoadState(2);
                loadingMore = false;
                // Rolls back the page raised in onLoadMore so the next scroll retries it. Example:
                // a failed request for page 3 puts pageNumber back to 2, and the next load-more
                // asks for 3 again.
                pageNumber = pageNumber - 1;
                com.jalletia.devring.f.c.b.a("加载更多失败：" + error);
                break;
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        // Marks every message held by the adapter as read locally and redraws the whole list. The
        // null check covers the case where no non-empty first page has arrived.
        com.jalletia.devring.a_2.e().c(new CommonEvent(17));

        if (messageAdapter != null) {
            for (MessageRes message : messageAdapter.getData()) {
                message.setIsRead(1);
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onItemClick(CommonEvent event) {
        // Both subscribers receive every CommonEvent and filter on its type. Type 15 carries the
        // tapped adapter position as an Integer.
        if (event.getType() == 15) {
            int position = (int) event.getData();
            MessageRes message = messageAdapter.getData().get(position);
            int messageId = message.getId();
            String link = message.getLink();
            // A type-2 message with a non-empty link opens MallActivity with that link. Any other
            // message, including a type-2 message without a link, opens MessageDetailActivity by
            // id.
            if (message.getType() == 2 && !TextUtils.isEmpty(link)) {
                Intent intent = new Intent(this, MallActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("mallUrl", link);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("messageId", messageId);
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onReadMessage(CommonEvent event) {
        // Type 16 carries a message id. Every loaded entry with that id that is still unread
        // (isRead 0) is set to 1, so duplicates are all updated.
        if (event.getType() == 16) {
            int messageId = (int) event.getData();
            boolean readMessage = false;
            for (MessageRes message : messageAdapter.getData()) {
                if (messageId == message.getId() && message.getIsRead() == 0) {
                    message.setIsRead(1);
                    readMessage = true;
                }
            }
            // Redraws only when an entry actually changed, so an id that is already read or not
            // loaded costs no refresh.
            if (readMessage) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

}
