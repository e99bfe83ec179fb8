/*
 * Shows a fixed ranking-rules page: it sets its layout and title and adds no data loading, views
 * or listeners.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;

import com.solritec.highfive.R;

public class RankIntroduceActivity extends HfBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rank_introduce;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.rank_rule));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

}
