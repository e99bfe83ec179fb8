/*
 * Shows word and sentence evaluation counts and average scores loaded through StatisticPresenter.
 * initData injects the presenter and sets the title. It then registers a loadLayout listener that
 * calls presenter.loadStatistic and puts loadLayout into the loading state. The presenter answers
 * through the StatisticView methods: showStatistic switches to content and fills four text views,
 * and showError switches to the failed state and passes the message on.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerStatisticComponent;
import com.solritec.highfive.di.module.provider.StatisticModule;
import com.solritec.highfive.mvp.model.entity.res.StatisticRes;
import com.solritec.highfive.mvp.presenter.StatisticPresenter;
import com.solritec.highfive.mvp.view.contract.StatisticView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;

/**
 * 功能描述：测评统计界面
 */

public class StatisticActivity extends HfBaseActivity<StatisticPresenter> implements StatisticView {

    /**
     * Filled only by showStatistic, each from one StatisticRes value turned into text.
     */
    @BindView(R.id.tv_word_count) TextView mTvWordCount;
    @BindView(R.id.tv_word_score) TextView mTvWordScore;
    @BindView(R.id.tv_sentence_count) TextView mTvSentenceCount;
    @BindView(R.id.tv_sentence_score) TextView mTvSentenceScore;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_statistic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection must come first so presenter is set before the load listener can call it.
        DaggerStatisticComponent.builder()
                .setStatisticModule(new StatisticModule(this))
                .build()
                .inject(this);

        // The title comes from the test_statistic string resource, not from an intent extra.
        setTitle(getString(R.string.test_statistic));
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadStatistic();
            }
        });
        // Loading is the starting state; only showStatistic or showError move loadLayout out of
        // it.
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showStatistic(StatisticRes statistic) {
        // The content state is set even when statistic is null. In that case the text views keep their
        // layout defaults.
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
        if (statistic != null) {
            // Appending "" turns each value into its string form, so a count of 12 shows as "12".
            mTvWordCount.setText(statistic.getWordReviewsTimes() + "");
            mTvWordScore.setText(statistic.getWordAvgScore() + "");
            mTvSentenceCount.setText(statistic.getSentenceReviewsTimes() + "");
            mTvSentenceScore.setText(statistic.getSentenceAvgScore() + "");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The failed state on failure. The message is shown unchanged.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(errorMsg);
    }
}
