/*
 * Shows one help article inside HfBaseActivity's shared shell of title bar and load layout. The
 * article id comes from the intent, and only the load layout's listener asks the presenter for it.
 * The presenter answers through showHelp or showError, which fill in the title and HTML body and
 * switch the load layout to the content or failed state.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.HelpComponent;
import com.solritec.highfive.di.provider.HelpModule;
import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.presenter.HelpPresenter;
import com.solritec.highfive.mvp.view.contract.HelpDetailView;
import com.solritec.highfive.mvp.view.widget.html.HtmlTextView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;

public class HelpActivity extends HfBaseActivity<HelpPresenter> implements HelpDetailView {

    @BindView(R.id.tv_help)
    HtmlTextView mTvHelp;

    int helpId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HelpComponent.builder()
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getIntExtra returns the default 1 when no "help_id" extra was supplied.
        helpId = getIntent().getIntExtra("help_id", 1);

        // The article is requested only from this listener, which is attached before the loading
        // state is set.
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadHelp(helpId);
            }
        });

        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initListeners() {}

    @Override
    public void showHelp(HelpRes res) {
        // A null response leaves the previous title and body unchanged but still moves to the
        // content state.
        if (res != null) {
            setTitle(res.getTitle());
            mTvHelp.setHtmlFromString(res.getContent());
        }

        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
    }

    @Override
    public void showError(String error) {
        // The error text is not shown; only the failed state of the load layout is.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
    }
}
