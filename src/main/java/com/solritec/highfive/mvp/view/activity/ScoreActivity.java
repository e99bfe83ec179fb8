/*
 * Shows the user's total score and daily, monthly and overall rankings. initData injects the
 * presenter, registers a load listener that calls loadScore, and puts the load layout in its
 * loading state; showScore and showError are the presenter's callbacks that move the layout to
 * content or failed.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerScoreComponent;
import com.solritec.highfive.di.provider.ScoreModule;
import com.solritec.highfive.mvp.model.entity.res.ScoreRes;
import com.solritec.highfive.mvp.presenter.ScorePresenter;
import com.solritec.highfive.mvp.view.contract.ResultView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;

public class ScoreActivity extends HfBaseActivity<ScorePresenter> implements ResultView {

    /**
     * Filled only by showScore; they keep their layout text until a non-null result arrives.
     */
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_today_rank)
    TextView mTvTodayRank;
    @BindView(R.id.tv_month_rank)
    TextView mTvMonthRank;
    @BindView(R.id.tv_total_rank)
    TextView mTvTotalRank;

    @Override
    protected int getContentLayoutId(){
        return R.layout.activity_score;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        DaggerScoreComponent.builder().setScoreModule(new ScoreModule(this)).build().inject(this);
        setTitle(getString(R.string.my_score));

        // Nothing else in this class calls loadScore, so every fetch goes through this listener.
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadScore();
            }
        });
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    /**
     * No view setup or listeners are needed, since all content arrives through showScore.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showScore(ScoreRes scoreRes) {
        // Switches to the content state even when scoreRes is null. In that case the TextViews keep their
        // previous text.
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);

        if (scoreRes != null) {
            mTvTotalScore.setText("" + scoreRes.getTotalScore());
            mTvTodayRank.setText("" + scoreRes.getDailyRanking());
            mTvMonthRank.setText("" + scoreRes.getMonthlyRanking());
            mTvTotalRank.setText("" + scoreRes.getOverallRanking());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The failed state is set before the toast, so the error layout shows even if errorMsg is null.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(errorMsg);
    }

}
