/*
 * Shows today's study figures and a line chart of recent study time, loaded through an injected
 * presenter. initData injects the presenter, registers a load-layout listener that asks it for
 * data, and then puts the layout into the loading state. showTodayStudy switches the layout to
 * content, draws the chart through setupChart and fills the count labels, while showError switches
 * it to the failed state. setupChart either refills the chart's existing dataset or builds and
 * styles a new one, and its x-axis labels come from the date list it was given.
 */
package com.solritec.highfive.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.solritec.highfive.R;
import com.solritec.highfive.di.component.DaggerTodayStudyComponent;
import com.solritec.highfive.di.module.provider.TodayStudyModule;
import com.solritec.highfive.mvp.model.entity.res.TodayStudyRes;
import com.solritec.highfive.mvp.presenter.TodayStudyPresenter;
import com.solritec.highfive.mvp.view.contract.TodayStudyView;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.util.DeviceUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 今日学习的界面
 */
public class TodayStudyActivity extends HfBaseActivity<TodayStudyPresenter> implements TodayStudyView {

    @BindView(R.id.lc_study_time) LineChart mLcStudyTime;//今日学习时长图表

    @BindView(R.id.tv_finish_read) TextView mTvFinishRead;//完成阅读数量
    @BindView(R.id.tv_word_study) TextView mTvWordStudy;//单词学习数量
    @BindView(R.id.tv_study_time) TextView mTvStudyTime;//今日学习时长
    @BindView(R.id.tv_game) TextView mTvGame;//今日游戏数量
    @BindView(R.id.tv_activity) TextView mTvActivity;//今日活动参与

    @BindView(R.id.tv_total_study_time) TextView mTvTotalStudyTime;//累计学习时长
    @BindView(R.id.tv_total_read_count) TextView mTvTotalReadCount;//累计阅读篇数
    @BindView(R.id.tv_total_word_count) TextView mTvTotalWordCount;//累计学词
    @BindView(R.id.tv_total_game_count) TextView mTvTotalGameCount;//累计游戏
    @BindView(R.id.tv_total_activity_count) TextView mTvTotalActivityCount;//累计活动

    /**
     * Filled by the view binding with ContextCompat.getColor, and used as a dataset colour only
     * when setupChart builds a new dataset.
     */
    @BindColor(R.color.yellow) int mColorYellow;//黄色

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_today_study;
    }

    /**
     * Injection runs before the load listener is registered and the loading state is set, so presenter
     * already exists whenever the listener calls loadTodayStudy.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //注入
        DaggerTodayStudyComponent.builder()
                .setTodayStudyModule(new TodayStudyModule(this))
                .build()
                .inject(this);

        //设置标题
        setTitle(getString(R.string.today_study));

        //设置加载动画监听
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                // Asks for fresh data each time the load layout reports a change; showTodayStudy
                // and showError are the callbacks that take the layout out of the loading state.
                presenter.loadTodayStudy();
            }
        });
        //开始加载动画
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    /**
     * No setup is needed here, because every view comes from the bindings.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showTodayStudy(TodayStudyRes todayStudyRes) {

        //停止加载动画
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);

        // setupChart overwrites the last entry of the date list, so that list must be non-empty
        // and able to be changed; an empty list makes dates.set throw, since it is given index -1.
        setupChart(todayStudyRes.getDateData(), todayStudyRes.getSeriesData());

        // Today's counts are shown as raw integers followed by a unit, with a space before the
        // unit, unlike the totals below.
        mTvFinishRead.setText(todayStudyRes.getReadCount() + " 篇");
        mTvWordStudy.setText(todayStudyRes.getWordCount() + " 个");
        mTvStudyTime.setText(todayStudyRes.getDuration() + " 分钟");
        mTvGame.setText(todayStudyRes.getGameCount() + " 个");
        mTvActivity.setText(todayStudyRes.getActivityCount() + " 个");

        DecimalFormat df = new DecimalFormat("0.0");
        // The total duration is divided by 60 and shown with one decimal, so it is read as minutes
        // shown in hours; for example 95 becomes 1.5833 and is shown as "1.6小时" (DecimalFormat
        // rounds half-even by default).
        mTvTotalStudyTime.setText(df.format(todayStudyRes.getTotalDuration() / 60f) + "小时");
        mTvTotalReadCount.setText(todayStudyRes.getTotalReadCount() + "篇");
        mTvTotalWordCount.setText(todayStudyRes.getTotalWordCount() + "个");
        mTvTotalGameCount.setText(todayStudyRes.getTotalGameCount() + "个");
        mTvTotalActivityCount.setText(todayStudyRes.getTotalActivityCount() + "个");
    }

    /**
     * The message is ignored, and only the failed state is shown.
     */
    @Override
    public void showError(String message) {
        //显示加载失败
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
    }

    /**
     * 设置图表
     */
    private void setupChart(final List<String> dates, List<Integer> values) {

        //最后一天显示为"今天"
        dates.set(dates.size() - 1, "今天");

        mLcStudyTime.setDrawGridBackground(false);

        // no description text
        mLcStudyTime.getDescription().d(false);

        // Touch is turned off as well as dragging and scaling, so the chart only displays data.
        mLcStudyTime.setTouchEnabled(false);
        //设置手指拖拽
        mLcStudyTime.setDragEnabled(false);
        //设置缩放
        mLcStudyTime.setScaleEnabled(false);

        mLcStudyTime.a(1000, 1500);

        mLcStudyTime.getAxisRight().d(false);

        mLcStudyTime.getLegend().d(false);


        XAxis xAxis = mLcStudyTime.getXAxis();
        xAxis.a(false);
        xAxis.b(false);

        // Tablets get 15 and phones get 12 for the same x-axis setting.
        if (DeviceUtil.isTablet(this)) {
            xAxis.c(15f);
        } else {
            xAxis.c(12f);
        }

        xAxis.a(XAxis.XAxisPosition.BOTTOM);

        xAxis.a(new com.github.mikephil.charting.b.d() {
            @Override
            public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
                // The axis value is divided by the axis field u and scaled by the number of dates
                // to pick a label, then clamped to the last index; with 7 dates and value equal to
                // u, pos is 7 and is clamped to 6, which shows "今天".
                int pos = (int) (value / axis.u * dates.size());
                if (pos >= dates.size()) {
                    pos = dates.size() - 1;
                }
                // dates is the list setupChart changed, so the last label is always "今天".
                return dates.get(pos);
            }
        });


        YAxis leftAxis = mLcStudyTime.getAxisLeft();
        leftAxis.b(false);
        leftAxis.a(false);
        leftAxis.c(false);
        leftAxis.e(false);

        List<Entry> values1 = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            // Each point's x is its index in values and its y is the study value, with the point
            // icon drawn on it; x positions therefore line up with the date indices used by the
            // label formatter.
            values1.add(new Entry(i, values.get(i),
                    getResources().getDrawable(R.mipmap.ic_chart_point)));
        }

        // create a dataset and give it a type
        LineDataSet set1;

        // When the chart already holds data and its d() is positive, the first dataset is reused
        // and given the new entries, so styling is applied only the first time.
        if (mLcStudyTime.getData() != null &&
                ((com.github.mikephil.charting.data.j) mLcStudyTime.getData()).d() > 0) {
            set1 = (LineDataSet) ((com.github.mikephil.charting.data.j) mLcStudyTime.getData()).a(0);
            set1.a(values1);
            ((com.github.mikephil.charting.data.j) mLcStudyTime.getData()).b();
            mLcStudyTime.h();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "DataSet 1");
            set1.a(false);
            set1.b(mColorYellow);
            set1.c(10f);
            set1.g(0);
            set1.d(4f);
            set1.c(true);

            // HORIZONTAL_BEZIER draws the line as smoothed curves between points.
            set1.a(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.a(new com.github.mikephil.charting.b.f() {
                @Override
                public String a(float value, Entry entry, int dataSetIndex,
                                com.github.mikephil.charting.f.j viewPortHandler) {
                    // The value is cut to an int before the unit is added, so 12.7 is shown as
                    // "12分钟".
                    return (int) value + "分钟";
                }
            });
            set1.c(-3788);
            set1.a(12f);
            set1.b(true);

            if (com.github.mikephil.charting.f.i.d() >= 18) {
                //API 18 及以上才设置填充背景
                set1.a(ContextCompat.getDrawable(this, R.drawable.chart_bg_yellow));
            }
            // The chart data is built from this single dataset.
            ArrayList<com.github.mikephil.charting.d.b.f> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            com.github.mikephil.charting.data.j data = new com.github.mikephil.charting.data.j(dataSets);
            // set data
            mLcStudyTime.setData(data);
        }
    }
}
