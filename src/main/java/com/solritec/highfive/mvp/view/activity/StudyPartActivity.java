/*
 * Shows the study steps of one sub-magazine as a horizontal list, launches each step (a
 * full-screen video or a separate activity) when a StudyPart event arrives, and reports progress
 * through the injected StudyDataPresenter. initView turns the "steps" extra into step type codes
 * and loads the two video resources. onItemClick sets currentPart and startTime, and
 * onStudyPartFinish, submitStudyData, onActivityResult and the ScoreView callbacks all read them
 * later. A finished step goes through loadResource, setRefreshing and submitStudyData, and then
 * showContent shows a score dialog or updates the game record. Video steps chain to the next part
 * through a delayed handler message; steps that return with request code 30 and RESULT_OK chain
 * through onActivityResult.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerStudyPartComponent;
import com.solritec.highfive.di.module.provider.StudyDataModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.StudyPart;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.req.StudyDataReq;
import com.solritec.highfive.mvp.model.entity.table.HdspResource;
import com.solritec.highfive.mvp.model.entity.table.MsddResource;
import com.solritec.highfive.mvp.model.entity.table.QzyxRecord;
import com.solritec.highfive.mvp.presenter.StudyDataPresenter;
import com.solritec.highfive.mvp.view.adapter.StudyPartAdapter;
import com.solritec.highfive.mvp.view.contract.ScoreView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialogNoBlur;
import com.solritec.highfive.mvp.view.widget.jzvideo.HighFiveVideo;
import com.solritec.highfive.mvp.view.widget.jzvideo.IjkMediaPlayerImpl;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;

public class StudyPartActivity extends HfBaseActivity<StudyDataPresenter> implements ScoreView {

    @BindView(R.id.rv_story_menu)
    RecyclerView mRvStoryMenu;

    /**
     * initData uses exitDialog right after the Dagger inject call, so both dialogs must already be
     * set by that call.
     */
    CommonDialog exitDialog;
    GetScoreDialogNoBlur scoreDialog;

    StudyPartAdapter stepAdapter;
    long magazineId;
    long subMagazineId;
    int subMagazineType;
    String title;
    /**
     * Holds one step type code for each '#'-separated token of the "steps" extra, in order; the
     * codes 1 to 10 choose the branch in onItemClick, onStudyPartFinish and submitStudyData.
     */
    int[] stepTypes;
    /**
     * Progress index passed in by the caller; markRecordFinished treats any step index below it as
     * already done.
     */
    int currentStep;
    String magazineDate;
    HdspResource hdspResource;
    MsddResource msddResource;
    /**
     * Holds the record for the step type 5 game, with two flags (Dcdz and Ldbp) that showContent
     * sets and onStudyPartFinish reads. It is only set when the steps contain a type 5, and both
     * of those methods rely on it in their case 5 paths.
     */
    QzyxRecord qzyxRecord;
    StudyPart currentPart; // 当前学习环节
    /**
     * Set from each type 4 finish event; submitStudyData and showContent read it, so they must run
     * after at least one such event.
     */
    StudyData studyData;

    /**
     * Time in milliseconds when the last part was clicked; onActivityResult turns the elapsed time
     * into whole minutes.
     */
    long startTime;

    StudyHandler handler;

    /**
     * Starts at currentStep and grows by one in advanceStep; the adapter rebuilds its parts from
     * stepTypes and this index.
     */
    int stepIndex;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_part;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The injection must run first, because the dialog setup below and every presenter call
        // depend on it.
        DaggerStudyPartComponent.builder()
                .setAppComponent(new DialogModule(this))
                .setStudyPartModule(new StudyDataModule(this))
                .build().inject(this);
        mIvRight.setImageResource(R.mipmap.ic_home);
        // The negative button leaves through finishWithResult, while the positive button only
        // closes the dialog and stays on the video.
        exitDialog.setMessage("视频还没有学习完哦\n确认要退出吗？")
                .setNegativeButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        finishWithResult();
                    }
                }).setPositiveButton("继续学习", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The handler holds the activity only weakly, and onDestroy clears its queue, so a pending
        // delayed message does not act on a destroyed screen.
        handler = new StudyHandler(this);
        Intent intent = getIntent();
        // Both ids arrive as strings and are parsed here; a missing or non-numeric extra throws
        // NumberFormatException.
        magazineId = Long.valueOf(intent.getStringExtra("magazine_id"));
        magazineDate = intent.getStringExtra("magazineDate");
        currentStep = intent.getIntExtra("current_step", 0);
        subMagazineId = Long.valueOf(intent.getStringExtra("sub_magazine_id"));
        subMagazineType = intent.getIntExtra("sub_magazine_type", 1);
        title = intent.getStringExtra("title");
        String steps = intent.getStringExtra("steps");
        // Example: "1#3#5" gives stepTypes {1, 3, 5}, and the type 5 at index 2 makes
        // markRecordFinished(2) run while parsing.
        String[] stringArr = steps.split("#");
        stepTypes = new int[stringArr.length];
        for (int i = 0; i < stringArr.length; i++) {
            stepTypes[i] = Integer.valueOf(stringArr[i]);
            if (stepTypes[i] == 5) { // 情景游戏环节
                markRecordFinished(i);
            }
        }

        setBoldTitle(title);
        stepIndex = currentStep;

        stepAdapter = new StudyPartAdapter(this);
        // The adapter builds its StudyPart list from the step types and the progress index;
        // playNextItem later reads parts back from this list by position.
        stepAdapter.updateParts(stepTypes, stepIndex);

        mRvStoryMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvStoryMenu.setAdapter(stepAdapter);

        // Both resources are read once; when one is null, its video step (1 or 8) shows the data
        // error instead of playing.
        msddResource = presenter.getMsddResource(subMagazineId);
        hdspResource = presenter.getHdspResource(subMagazineId);

        // The player backend is set globally for JZVideoPlayer before any startFullscreen call in
        // onItemClick.
        JZVideoPlayer.setMediaInterface(new IjkMediaPlayerImpl());
    }

    /**
     * Loads or creates the game record for this sub-magazine and sets both flags true when the
     * game step's index is below currentStep. Example: with currentStep 3 and step 2, both flags
     * become true; with currentStep 2 and step 2, a new record gets false and an existing record
     * is left alone. An existing record is written back only in the done case, through the same
     * deleteQzyxRecord call that showContent uses after changing a flag.
     */
    private void markRecordFinished(int step) {
        qzyxRecord = presenter.getQzyxRecord(subMagazineId);
        if (qzyxRecord != null) {
            if (currentStep > step) { //表示这一步已经完成
                qzyxRecord.setIsDcdzFinish(true);
                qzyxRecord.setIsLdbpFinish(true);
                presenter.deleteQzyxRecord(qzyxRecord);// 更新咯
            }
        } else { // 表示第一次进入
            qzyxRecord = new QzyxRecord();
            qzyxRecord.setSubMagazineId(subMagazineId);
            if (currentStep > step) { // 表示这一步已经完成
                qzyxRecord.setIsDcdzFinish(true);
                qzyxRecord.setIsLdbpFinish(true);
            } else {
                qzyxRecord.setIsDcdzFinish(false);
                qzyxRecord.setIsLdbpFinish(false);
            }
            presenter.saveQzyxRecord(qzyxRecord);
        }
    }

    @Override
    protected void initListeners() {
        setBackListener(new BackListener() {
            @Override
            public void onBack() {
                // Returns directly only when the JZVideoPlayerManager checks all pass. Any other state
                // goes through handleExit, which may ask first.
                if ((cn.jzvd.JZVideoPlayerManager.getSecondFloor() == null && (cn.jzvd.JZVideoPlayerManager.getFirstFloor() == null || (cn.jzvd.JZVideoPlayerManager.getFirstFloor().currentScreen != 2 && cn.jzvd.JZVideoPlayerManager.getFirstFloor().currentScreen != 3)))) {
                    // 不是全屏情况下可以返回且不是视频状态
                    finish();
                } else {
                    handleExit();
                }
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeActivity on top without finishing this activity.
                startActivity(new Intent(StudyPartActivity.this, HomeActivity.class));
            }
        });
    }

    @Subscribe
    public void onVideoClick(CommonEvent event) {
        // Only type 5 events whose data is R.id.back are handled; the data is cast to int, so a
        // type 5 event must carry an Integer.
        if (event.getType() == 5) {
            int id = (int) event.getData();
            switch (id) {
                case R.id.back:
                    handleExit();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 退出操作，带一个对话框
     */
    public void handleExit() {
        if (HighFiveVideo.studyMode) {
            finishWithResult();
        } else {
            exitDialog.show(getFragmentManager(), "exit");
        }
    }

    /**
     * Does not finish the activity itself. It leaves the full-screen or tiny window and then runs
     * onActivityResult with request code 0, so study time is recorded for currentPart, but the
     * code 30 chaining never fires from here.
     */
    public void finishWithResult() {
        HighFiveVideo.quitFullscreenOrTinyWindow();
        onActivityResult(0, 0, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every video is released whenever the activity pauses, including when a step activity
        // opens on top of it.
        JZVideoPlayer.releaseAllVideos();
    }

    // -------------------------------------------开始播放各个部分视频时-------------------------------------------------
    @Subscribe
    public void onItemClick(StudyPart event) {
        // currentPart and startTime are replaced before the locked check, so a click that is
        // turned away still changes them.
        currentPart = event;
        startTime = System.currentTimeMillis();
        // State 3 marks a locked part; the click stops here with a message.
        if (event.getState() == 3) {
            com.jalletia.devring.f.c.b.a("请先完成上一个学习环节哦");
            return;
        }
        switch (event.getStepType()) {
            case 1: // 视频
                if (msddResource != null) {
                    // The video URL is mapped through the proxy cache server's getProxyUrl before
                    // it is handed to the full-screen player.
                    String dataSourceStr = App.appComponent.getProxyCacheServer().getProxyUrl(msddResource.getVideoUrl());
                    HighFiveVideo.startFullscreen(this, HighFiveVideo.class, dataSourceStr, "");
                } else {
                    com.jalletia.devring.f.c.b.a(R.string.data_exception);
                }
                break;
            case 2: // 听一听
                Intent intent2 = new Intent(this, StoryListenActivity.class);
                intent2.putExtra("sub_magazine_id", subMagazineId);
                intent2.putExtra("title", title);
                // The request code decides chaining: 30 (listen, read, rhythm) lets
                // onActivityResult start the next part on RESULT_OK, and 10 (words, battle, find
                // games) never does.
                startActivityForResult(intent2, 30);
                break;
            case 3: // 认识词语
                Intent intent = new Intent(this, KnowWordActivity.class);
                intent.putExtra("magazine_id", magazineId);
                intent.putExtra("sub_magazine_id", subMagazineId);
                intent.putExtra("magazineDate", magazineDate);
                intent.putExtra("title", title);
                startActivityForResult(intent, 10);
                break;
            case 4: // 读一读
                Intent intent3 = new Intent(this, StoryReadActivity.class);
                intent3.putExtra("sub_magazine_id", subMagazineId);
                intent3.putExtra("title", title);
                startActivityForResult(intent3, 30);
                break;
            case 5: // 绘本对战
                Intent intent4 = new Intent(this, BattleActivity.class);
                intent4.putExtra("sub_magazine_id", subMagazineId);
                startActivityForResult(intent4, 10);
                break;
            case 6: // 节奏练习
                Intent intent5 = new Intent(this, RhythmActivity.class);
                intent5.putExtra("sub_magazine_id", subMagazineId);
                intent5.putExtra("title", title);
                startActivityForResult(intent5, 30);
                break;
            case 7: // 找找看
                Intent intent6 = new Intent(this, FindTargetActivity.class);
                intent6.putExtra("sub_magazine_id", subMagazineId);
                startActivityForResult(intent6, 10);
                break;
            case 8: // 活动视频
                if (hdspResource != null) {
                    String dataSourceStr = App.appComponent.getProxyCacheServer().getProxyUrl(hdspResource.getVideoUrl());
                    HighFiveVideo.startFullscreen(this, HighFiveVideo.class, dataSourceStr, "");
                } else {
                    com.jalletia.devring.f.c.b.a(R.string.data_exception);
                }
                break;
            case 9: // 找特殊
                Intent intent7 = new Intent(this, FindSpecialActivity.class);
                intent7.putExtra("sub_magazine_id", subMagazineId);
                startActivityForResult(intent7, 10);
                break;
            case 10: // 找不同
                Intent intent8 = new Intent(this, FindDifferentActivity.class);
                intent8.putExtra("sub_magazine_id", subMagazineId);
                startActivityForResult(intent8, 10);
                break;
            default:
                break;
        }
    }
    // -------------------------------------------所有部分播放结束时--------------------------------------------------

    @Subscribe
    public void onStudyPartFinish(CommonEvent event) {
        // Type 4 events carry the StudyData of the step that just ended; currentPart must already
        // be set, because the switch reads its step type.
        if (event.getType() == 4) {
            studyData = (StudyData) event.getData();
            switch (currentPart.getStepType()) {
                /*---------------听一听 读一读-------------*/
                case 2:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
                    }
                    break;
                case 4:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
                    }
                    break;
                /*---------------认识词语-------------*/
                case 3:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        // When a finished words step is repeated, its word count is reported as 0
                        // before submitting.
                        studyData.setWordCount(0);
                        submitStudyData();
                    }
                    break;
                /*---------------视频 活动视频-------------*/
                case 1:
                case 8:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        // Only the video branch shows the loading indicator before loadResource;
                        // showContent, showError and showWarning each hide it.
                        showLoading(false);
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        // For an already finished video, finishWithResult records the time and
                        // leaves full screen, then the next part is launched at once with no score
                        // dialog.
                        finishWithResult();
                        playNextItem();
                    }
                    break;
                /*---------------节奏练习-------------*/
                case 6:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
                    }
                    break;
                /*---------------找找看 找特殊 找不同-------------*/
                case 7:
                case 9:
                case 10:
                    if (currentPart.getState() == 2) { // 表示这次点击并没有学习
                        presenter.loadResource(subMagazineId, currentPart.getStepType(), false);
                    } else { //表示这次已经完成
                        com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
                    }
                    break;
                /*---------------情景游戏-------------*/
                case 5:
                    // A follow-read end (type 1) submits only while its flag is still false, a
                    // recording end (type 2) submits every time, and any other value does nothing.
                    if (studyData.getQzyxType() == 1) { // 表示刚才结束的是单词跟读部分
                        if (!qzyxRecord.getIsDcdzFinish()) { // 表示还没有完成
                            submitStudyData();
                        } else {
                            com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
                        }
                    } else if (studyData.getQzyxType() == 2) { // 表示刚才结束的是录制部分
                        submitStudyData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Message 88 is sent 3000 ms after showContent opens the score dialog; it closes the dialog,
     * records the time and launches the next part. Messages that arrive after the activity has
     * been collected are dropped.
     */
    private static class StudyHandler extends Handler {
        private WeakReference<StudyPartActivity> activityRef;

        public StudyHandler(StudyPartActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StudyPartActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 88:
                        activity.scoreDialog.dismiss();
                        activity.finishWithResult();
                        activity.playNextItem();
                        break;
                }
            }
        }
    }

    /**
     * Launches the adapter item after currentPart's position through onItemClick and does nothing
     * past the last one. Example: position 2 of 3 parts gives 3, which is not below 3, so nothing
     * starts. A locked next part only shows the message.
     */
    public void playNextItem() {
        int position = currentPart.getPosition();
        if (++position < stepAdapter.getData().size()) {
            StudyPart part = (StudyPart) stepAdapter.getData().get(position);
            onItemClick(part);
        }
    }

    /**
     * Moves the progress index forward by one and rebuilds the adapter's parts; setRefreshing
     * calls it.
     */
    public void advanceStep() {
        stepIndex++;
        stepAdapter.updateParts(stepTypes, stepIndex);
        stepAdapter.refresh();
    }

    /**
     * Builds a request with the ids and score, adds only the counters that belong to currentPart's
     * step type, and passes it to the presenter.
     */
    public void submitStudyData() {
        StudyDataReq req = new StudyDataReq();
        req.setLastSubItemId(subMagazineId);
        req.setModulesType(subMagazineType);
        req.setScore(studyData.getScore());
        switch (currentPart.getStepType()) {
            case 2:
                req.setSentenceCount(studyData.getSentenceCount());
                break;
            case 3:
                req.setWordCount(studyData.getWordCount());
                req.setWordReviewsScore(studyData.getWordEvaluateScore());
                req.setWordReviewsTimes(studyData.getWordEvaulateCount());
                break;
            case 4:
                req.setReadCount(studyData.getReadCount());
                req.setSentenceCount(studyData.getSentenceCount());
                break;
            case 5:
                if (studyData.getQzyxType() == 1) { // 表示刚才结束的是单词跟读部分
                    // do nothing
                } else if (studyData.getQzyxType() == 2) { // 表示刚才结束的是录制部分
                    req.setSentenceCount(studyData.getSentenceCount());
                    req.setSentenceReviewsScore(studyData.getSentenceEvaluateScore());
                    req.setSentenceReviewsTimes(studyData.getSentenceEvaluateCount());
                    File audioFile = studyData.getAudioFile();
                    // The recording file is attached only when it exists on disk.
                    if (audioFile != null && audioFile.exists()) {
                        req.setFile(studyData.getAudioFile());
                    }
                }
                break;
            case 6:
                req.setSentenceCount(studyData.getSentenceCount());
                break;
            case 7:
            case 9:
            case 10:
                req.setGameCount(studyData.getGameCount());
                break;
            case 8:
                req.setActivityCount(studyData.getActivityCount());
                break;
            default:
                break;
        }
        presenter.submitStudyData(req);
    }


    // -------------------------------------------结束返回时------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for each step activity that returns and for finishWithResult; nothing is recorded
        // before the first part has been launched.
        if (currentPart != null) {
            StudyDataReq req = new StudyDataReq();
            req.setLastSubItemId(subMagazineId);
            req.setModulesType(subMagazineType);
            // Example: 150000 ms elapsed gives 150000 / 1000 / 60 = 2 minutes, and 30000 ms gives
            // 0, which the next line raises to 1.
            long time = (int) (System.currentTimeMillis() - startTime) / 1000 / 60;
            req.setDuration((int) (time <= 0 ? 1 : time)); // 最少也有一分钟吧
            int stepType = currentPart.getStepType();
            // Video steps 1 and 8 also count one play.
            if (stepType == 1 || stepType == 8) {
                req.setVideoPlayTimes(1);
            }
            presenter.addStudyTime(req);
            // Only code 30 with RESULT_OK chains; finishWithResult passes 0, so it never does.
            if (requestCode == 30 && resultCode == RESULT_OK) {
                playNextItem();
            }
        }
    }

    // -------------------------------------------提交完成子刊数据时-----------------------------

    @Override
    public void setRefreshing(boolean pullToRefresh) {
        // Advances the progress index and sends CommonEvent 7, the type that
        // SubMagazineListActivity.onUpdatedStep handles by reloading its list.
        advanceStep();
        com.jalletia.devring.a_2.e().c(new CommonEvent(7));
        // With false it goes on to submit the step's data, and with true it only hides the loading
        // indicator.
        if (!pullToRefresh) {
            submitStudyData();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        com.jalletia.devring.a_2.e().c(new CommonEvent(14));
        com.jalletia.devring.f.c.b.a("更新进度失败： " + errorMsg);
    }

    @Override
    public void showContent() {
        hideLoading();
        int stepType = currentPart.getStepType();
        // Video steps show the score dialog, and message 88 then closes it 3000 ms later and plays
        // the next part.
        if (stepType == 1 || stepType == 8) {
            scoreDialog.setScore(studyData.getScore());
            scoreDialog.show(getFragmentManager(), "score");
            handler.sendEmptyMessageDelayed(88, 3000);
        } else if (stepType == 5) { // 情景游戏比较麻烦，单独处理
            // Each half of the game sets its own flag and writes the record back.
            if (studyData.getQzyxType() == 1) { // 表示刚才结束的是单词跟读部分
                qzyxRecord.setIsDcdzFinish(true);
                presenter.deleteQzyxRecord(qzyxRecord);// 更新咯
            } else if (studyData.getQzyxType() == 2) { // 表示刚才结束的是录制部分
                qzyxRecord.setIsLdbpFinish(true);
                presenter.deleteQzyxRecord(qzyxRecord);// 更新咯
            }
            com.jalletia.devring.a_2.e().c(new CommonEvent(3, true));
            // The if has no braces, so the inner check belongs to it: loadResource with true runs
            // only in state 2 and only when both flags are set.
            if (currentPart.getState() == 2) // 全部完成了
                if (qzyxRecord.getIsDcdzFinish() && qzyxRecord.getIsLdbpFinish()) {
                    presenter.loadResource(subMagazineId, currentPart.getStepType(), true);
                }
        } else {
            com.jalletia.devring.a_2.e().c(new CommonEvent(3, true));
        }
    }

    @Override
    public void showWarning(String tips) {
        hideLoading();
        com.jalletia.devring.f.c.b.a("提交失败：" + tips);
        // A failed submission hides the loader, shows the tips, and sends CommonEvent 3 with
        // false, the same event used when a finished step is repeated.
        com.jalletia.devring.a_2.e().c(new CommonEvent(3, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing message 88 keeps it from closing the dialog or launching a part after
            // destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (stepAdapter != null) {
            stepAdapter.resetRipple();
        }
    }
}
