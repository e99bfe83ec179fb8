package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;

import com.solritec.highfive.R;

/**
 * "关于我们" page opened from the user centre (ll_about_us). No presenter; the layout supplies the
 * content, as on RankIntroduceActivity.
 */
public class AboutUsActivity extends HfBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.about_us));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

}
