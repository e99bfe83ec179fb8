/*
 * Runs a word-recognition drill: for each word the learner picks the matching text from up to four
 * cards, records the word for speech scoring, and finally sees an average score that can be
 * replayed, reviewed and shared. The integer field mode drives the screen, and setMode rebuilds
 * the views for the chosen mode. The click handler, the evaluator listener, both audio players'
 * listeners and MessageHandler move through the drill by changing currentIndex and then calling
 * setMode or posting messages 11, 12, 13 or 88. Nothing is set up until the first callback in
 * requestPermissionAndStart loads wordList, the Player score array, the handler and both players,
 * so most later paths assume that callback has run. Per-word scores sit in player's array at
 * currentIndex. Each recording is written to audioDirPath plus the index plus ".wav", and replay,
 * review-all and sharing read it back from there.
 */
package com.solritec.highfive.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerKnowWordComponent;
import com.solritec.highfive.di.provider.ShareModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.ShareHelper;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.evaluation.EvaluateResult;
import com.solritec.highfive.mvp.model.evaluation.parser.EvaluationResultParser;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.Player;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.req.ShareReq;
import com.solritec.highfive.mvp.model.entity.table.DcrzResource;
import com.solritec.highfive.mvp.presenter.SharePresenter;
import com.solritec.highfive.mvp.view.contract.AccountView;
import com.solritec.highfive.mvp.view.widget.RecordView;
import com.solritec.highfive.mvp.view.widget.RippleLayout;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.FileMerger;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowWordActivity extends HfBaseActivity<SharePresenter> implements AccountView {

    @BindColor(R.color.white)
    int mColorWhite;
    @BindColor(R.color.yellow)
    int mColorYellow;

    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_record_tips)
    TextView mTvRecordTips;
    @BindView(R.id.iv_word)
    ImageView mIvWord;
    @BindView(R.id.tv_word_score)
    TextView mTvWordScore;
    @BindView(R.id.fl_result_score)
    FrameLayout mFlResultScore;
    @BindView(R.id.fl_result)
    FrameLayout mFlResult;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.rv_record)
    RecordView mRvRecord;
    @BindView(R.id.ll_ripple)
    RippleLayout mLlRipple;
    @BindView(R.id.tv_assess)
    TextView mTvAssess;
    @BindView(R.id.iv_previous)
    ImageView mIvPrevious;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.iv_retry)
    ImageView mIvRetry;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R.id.tv_know_word_detail)
    TextView mTvKnowWordDetail;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;

    @BindViews({R.id.cv_word1, R.id.cv_word2, R.id.cv_word3, R.id.cv_word4})
    List<CardView> mListCv;
    @BindViews({R.id.tv_word1, R.id.tv_word2, R.id.tv_word3, R.id.tv_word4})
    List<TextView> mListTv;
    @BindViews({R.id.iv_word1, R.id.iv_word2, R.id.iv_word3, R.id.iv_word4})
    List<ImageView> mListIv;
    @BindView(R.id.iv_review)
    ImageView mIvReview;
    @BindView(R.id.ll_select_word)
    LinearLayout mLlSelectWord;

    /**
     * Shown by isShowScoreDialog with scoreLevel, and closed by handler message 88 three seconds
     * later.
     */
    GetScoreDialog scoreDialog;
    /**
     * Its confirm and close actions are wired once in initData, and the permission callbacks in
     * requestPermissionAndStart then show it.
     */
    ConfirmDialog permissionDialog;

    SpeechEvaluator speechEvaluator;
    /**
     * Turns the evaluator's final result string into an EvaluateResult whose totalScore becomes
     * the stored word score.
     */
    EvaluationResultParser resultParser;

    /**
     * Band from saveStudyScore: 1 for 0–80, 2 for 81–90, 3 above; kept so the score dialog can
     * show it when the reply arrives.
     */
    int scoreLevel;
    MessageHandler mHandler;
    /**
     * One entry per drill step, indexed by currentIndex; its size also fixes the length of the
     * score array and the number of recordings that get shared.
     */
    List<DcrzResource> wordList;
    String audioDirPath, cacheDirPath;
    /**
     * selectedAudioPath holds the audio tag of the last correctly picked card, which a tap on the
     * word image replays.
     */
    String selectedAudioPath, magazineDate, magazineTitle;
    /**
     * shareTarget is 1 for the friend button and 2 for the moment button, and it is passed to
     * share2 when the share reply comes back.
     */
    int mode, currentIndex, shareTarget;
    SoundPlayer soundHelper;
    MusicPlayer reviewAudioPlayer, wordAudioPlayer;
    /**
     * isPermissionDeniedForever picks what the permission dialog's confirm button does;
     * isScoreDialogShown stops a second save when mode 5 is entered again, for example after
     * review-all finishes.
     */
    boolean isPermissionDeniedForever, isScoreDialogShown;

    long magazineId, subMagazineId;

    Bitmap logoBitmap;
    UserInfo userInfo;
    List<MusicEntityList> audioPlayers;
    Player player;
    ShareHelper shareHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_know_word;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection must come first, because permissionDialog, presenter, soundHelper, userInfo
        // and shareHelper are used from here on.
        DaggerKnowWordComponent.builder().setAppComponent(App.appComponent).setAppModule(new DialogModule(this))
                .setKnowWordModule(new ShareModule(this)).build().inject(this);
        mNsvBase.setBackgroundResource(R.mipmap.pic_bg_abc);
        mTvTitle.setText(R.string.know_word);
        mIvRight.setVisibility(View.GONE);
        mLlRipple.setStartPercent(0.7f);

        // Confirm either calls com.jalletia.devring.g.k.a or asks for the permission again,
        // depending on which callback last showed the dialog; close leaves the activity.
        permissionDialog.setContentAndClose(getString(R.string.record_permission), getString(R.string.go_permission), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                if (isPermissionDeniedForever) {
                    com.jalletia.devring.g.k.a(KnowWordActivity.this);
                } else {
                    requestPermissionAndStart();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 123 restarts the permission request, so the drill can begin after the user
        // returns.
        if (requestCode == 123) {
            requestPermissionAndStart();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        requestPermissionAndStart();
    }

    private void requestPermissionAndStart() {
        // The first callback builds the whole drill state; the other two only show the permission
        // dialog and differ only in the flag that its confirm button reads.
        com.jalletia.devring.a_2.m().a(this, new com.jalletia.devring.f.b.a_2() {

            @Override
            public void a(String permission) {
                // The "read_word" category matches the "[word]" text that the record button sends
                // to startEvaluating.
                speechEvaluator.setParameter("category", "read_word");

                resultParser = new EvaluationResultParser();

                mHandler = new MessageHandler(KnowWordActivity.this);

                audioPlayers = new ArrayList<>();

                // Missing extras fall back to 0 for the ids. subMagazineId then selects the words
                // through the presenter.
                magazineId = getIntent().getLongExtra("magazine_id", 0);
                magazineDate = getIntent().getStringExtra("magazineDate");
                magazineTitle = getIntent().getStringExtra("title");
                subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0);
                wordList = presenter.queryResources(subMagazineId);
                // One score slot per word; setMode and message 11 test a slot for -1 to tell
                // whether that word has been scored yet.
                player = new Player(new int[wordList.size()]);

                // With no words the method stops here, so neither player is created and no mode is
                // set.
                if (com.jalletia.devring.g.b.a(wordList)) {
                    return;
                }
                // Both players must exist before setMode(1), since showWord stops both of them.
                initWordAudioPlayer();
                initReviewAudioPlayer();
                setMode(1);
            }

            @Override
            public void b(String permission) {
                isPermissionDeniedForever = false;
                permissionDialog.show(getFragmentManager(), "permission");
            }

            @Override
            public void c(String permission) {
                isPermissionDeniedForever = true;
                permissionDialog.show(getFragmentManager(), "permission");
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void initListeners() {

    }

    private void initWordAudioPlayer() {
        wordAudioPlayer = new MusicPlayer(this);
        wordAudioPlayer.initialize();
        wordAudioPlayer.addListener(new MusicPlayerListener() {
            @Override
            public void onPlayerCompletion(MusicPlayer musicPlayer) {
                // Message 13 decides, through the handler, whether a pick leads to recording or to
                // the same word shown again.
                mHandler.sendEmptyMessage(13);
            }

            @Override
            public void onPlayerError(MusicPlayer musicPlayer) {
                com.jalletia.devring.f.c.b.a(R.string.data_exception);
                // Without the audio, the pick moves on as it does when the card has none.
                mHandler.sendEmptyMessageDelayed(13, 1000);
            }
        });
    }

    private void initReviewAudioPlayer() {
        reviewAudioPlayer = new MusicPlayer(this);
        reviewAudioPlayer.initialize();
        reviewAudioPlayer.addListener(new MusicPlayerListener() {
            @Override
            public void onPlayerCompletion(MusicPlayer musicPlayer) {
                // Completion and error share one path, so review-all keeps going even when a
                // recording fails to play. Outside mode 6 (for example single replay in mode 4)
                // only the icon is reset.
                mIvReview.setImageResource(R.mipmap.ic_review);
                if (mode == 6) {
                    // At the last word review-all ends on the total result. Otherwise it moves to
                    // the next word, and mode 6 plays that recording, which chains on through this
                    // listener.
                    if (currentIndex == wordList.size() - 1) { //最后一题
                        setMode(5);
                    } else {
                        currentIndex++;
                        setMode(6);
                    }
                }
            }

            @Override
            public void onPlayerError(MusicPlayer musicPlayer) {
                com.jalletia.devring.f.c.b.a("播放录音出错");
                mIvReview.setImageResource(R.mipmap.ic_review);
                if (mode == 6) {
                    if (currentIndex == wordList.size() - 1) { //最后一题
                        setMode(5);
                    } else {
                        currentIndex++;
                        setMode(6);
                    }
                }
            }
        });
    }

    private void showWord(DcrzResource word) {
        // Shows the position as, for example, "3 / 10" when currentIndex is 2 of ten words.
        mTvRight.setText((currentIndex + 1) + " / " + wordList.size());
        // Stopping both players first keeps audio from an earlier card or recording from running
        // into the new word.
        reviewAudioPlayer.stop();
        wordAudioPlayer.stop();
        // Every card is reset to white, hidden and clickable, because a click on one card disables
        // all four until the next showWord.
        for (CardView cardView : mListCv) {
            cardView.setCardBackgroundColor(mColorWhite);
            cardView.setVisibility(View.GONE);
            cardView.setClickable(true);
        }
        for (ImageView imageView : mListIv) {
            imageView.setImageDrawable(null);
        }
        Map<String, String> dataMap = new HashMap<>();
        // Options are separated by "、" and each one takes the card at the same position, so a word
        // may have at most four options to fit the four bound cards.
        List<String> dataList = Arrays.asList(word.getEnContent().split("、"));
        for (int i = 0; i < dataList.size(); i++) {
            mListCv.get(i).setVisibility(View.VISIBLE);
            // When only the first audio path is set, only the option that equals the answer gets
            // audio. For options "cat、dog" with answer "dog", the map becomes cat→"" and
            // dog→audioPath. Otherwise audio paths 1–4 pair with options by their original
            // position.
            if (TextUtils.isEmpty(word.getAudioPath2()) && TextUtils.isEmpty(word.getAudioPath3()) && TextUtils.isEmpty(word.getAudioPath4())) {
                if (dataList.get(i).equals(word.getAnswer())) {
                    // The map is keyed by option text, so two equal option strings share one
                    // entry, and the later one wins.
                    dataMap.put(dataList.get(i), word.getAudioPath());
                } else {
                    dataMap.put(dataList.get(i), "");
                }
            } else {
                switch (i) {
                    case 0:
                        dataMap.put(dataList.get(i), word.getAudioPath());
                        break;
                    case 1:
                        dataMap.put(dataList.get(i), word.getAudioPath2());
                        break;
                    case 2:
                        dataMap.put(dataList.get(i), word.getAudioPath3());
                        break;
                    case 3:
                        dataMap.put(dataList.get(i), word.getAudioPath4());
                        break;
                }
            }
        }
        // The shuffle runs only after the map is built, so each card's audio tag still follows its
        // text and not its new position.
        Collections.shuffle(dataList);
        for (int i = 0; i < dataList.size(); i++) {
            mListTv.get(i).setTextSize(DimenUtils.pxToSp(this, DimenUtils.getDimensionPixelSize(this, R.dimen.singleline_textview_text_size)));
            mListTv.get(i).setText(dataList.get(i));
            // These tags are the only link the click handler has from a card back to its slot,
            // text and audio.
            mListCv.get(i).setTag(R.id.tag_index, i);
            mListCv.get(i).setTag(R.id.tag_text, dataList.get(i));
            mListCv.get(i).setTag(R.id.tag_audio, dataMap.get(dataList.get(i)));
        }
        com.jalletia.devring.a_2.g().a(new File(word.getImagePath()), mIvWord);
        // The answer is set here but left hidden in mode 1, and a correct pick makes it visible.
        mTvWord.setText(word.getAnswer());
    }

    // 1: choose word, 2: record, 3: word result, 4: replay recording, 5: total result, 6: review all recordings
    private void setMode(int mode) {
        this.mode = mode;
        // The previous arrow is made INVISIBLE rather than GONE, so it keeps its layout space.
        // Next appears only once the current word has a score other than -1, and both arrows are
        // hidden during review-all.
        if (mode != 6) {
            if (currentIndex == 0) {
                mIvPrevious.setVisibility(View.INVISIBLE);
            } else {
                mIvPrevious.setVisibility(View.VISIBLE);
            }
            if (player.getArrayScore()[this.currentIndex] == -1) {
                mIvNext.setVisibility(View.GONE);
            } else {
                mIvNext.setVisibility(View.VISIBLE);
            }
        } else {
            mIvPrevious.setVisibility(View.INVISIBLE);
            mIvNext.setVisibility(View.GONE);
        }

        switch (mode) {
            case 1:
                mTvTitle.setText("单词认知");
                mTvRight.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.GONE);
                mLlMain.setVisibility(View.VISIBLE);
                mLlRipple.setVisibility(View.GONE);
                mTvRecordTips.setVisibility(View.GONE);
                mFlResult.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.VISIBLE);
                mTvWord.setVisibility(View.GONE);
                // Mode 1 reshows the word with a fresh shuffle, which is also how a wrong pick
                // gets another try.
                showWord(wordList.get(currentIndex));
                break;
            case 2:
                mTvTitle.setText("单词认知");
                mTvRight.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.GONE);
                mLlMain.setVisibility(View.VISIBLE);
                mFlResult.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.GONE);
                mLlRipple.setVisibility(View.VISIBLE);
                mTvRecordTips.setVisibility(View.VISIBLE);

                // The ripple runs while the app waits for the user to press record, and the record
                // click stops it.
                mLlRipple.startRipple();
                break;
            case 3:
                mTvTitle.setText("单词认知");
                mTvRight.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.GONE);
                mLlMain.setVisibility(View.VISIBLE);
                mLlSelectWord.setVisibility(View.GONE);
                mLlRipple.setVisibility(View.GONE);
                mTvRecordTips.setVisibility(View.GONE);
                mFlResult.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) mFlResultScore.getLayoutParams();
                // Mode 3 centres the score horizontally, while mode 6 centres it fully; the same
                // params object is edited in both.
                para.gravity = Gravity.CENTER_HORIZONTAL;
                mFlResultScore.setLayoutParams(para);

                mTvWord.setVisibility(View.VISIBLE);

                // showWord is called again so the word card shows its image, answer and counter
                // before the score is filled in.
                showWord(wordList.get(currentIndex));
                int score = player.getArrayScore()[this.currentIndex];
                mTvWordScore.setText(score + "");
                // Bands are 0–30, 31–70, 71–90, and everything else, so a score of 86 plays the
                // "great" sound. Any value above 90, or below 0, falls into the last branch.
                if (score >= 0 && score <= 30) {
                    soundHelper.playTryAgain(this);
                    mTvAssess.setText("加油哦！");
                } else if (score >= 31 && score <= 70) {
                    soundHelper.playKeepTrying(this);
                    mTvAssess.setText("继续努力！");
                } else if (score >= 71 && score <= 90) {
                    soundHelper.playGreat(this);
                    mTvAssess.setText("表现不错！");
                } else {
                    soundHelper.playExcellent(this);
                    mTvAssess.setText("棒极了！");
                }
                break;
            case 4:
                mTvTitle.setText("单词认知");
                mTvRight.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.GONE);
                mLlMain.setVisibility(View.VISIBLE);
                mIvReview.setImageResource(R.mipmap.ic_audio_pause);
                reviewAudioPlayer.stop();
                // Replays only the current word's recording. The review listener then just resets
                // the icon, because mode is 4 and not 6.
                reviewAudioPlayer.setTrack(new MusicEntity(this.audioDirPath + this.currentIndex + ".wav"));
                reviewAudioPlayer.play();
                break;
            case 5:
                setTitle("测试结果");
                mTvRight.setVisibility(View.GONE);
                mLlMain.setVisibility(View.GONE);
                mLlShare.setVisibility(View.VISIBLE);

                // Average of the per-word scores, computed by Player.
                int score1 = player.getAverageScore();
                String scoreStr = String.valueOf(score1);
                SpannableString msp;
                if (score1 >= 0 && score1 <= 30) {
                    msp = new SpannableString("获得 " + score1 + " 分, 加油哦！");
                } else if (score1 >= 31 && score1 <= 70) {
                    msp = new SpannableString("获得 " + score1 + " 分, 继续努力！");
                } else if (score1 >= 71 && score1 <= 90) {
                    msp = new SpannableString("获得 " + score1 + " 分, 表现不错！");
                } else {
                    msp = new SpannableString("获得 " + score1 + " 分, 棒极了！");
                }
                // The span starts at 3 because "获得 " is three characters, so it colours exactly
                // the score digits; for 86 it covers characters 3 and 4.
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE50F")), 3, 3 + scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvAverageScore.setText(msp);

                // The magazine date has "年" replaced with "-" and "月" removed before it is placed
                // in the detail line.
                String detail = userInfo.getBabyName() + "同学在" + magazineDate.replace("年", "-").replace("月", "") + "期\n《" + magazineTitle + "》单词练习的成绩";
                mTvKnowWordDetail.setText(detail);

                // The save runs only until the score dialog has been shown once. Re-entering mode
                // 5 after review-all therefore does not post a second study record.
                if (!isScoreDialogShown) {
                    saveStudyScore(score1);
                }
                break;
            case 6:
                mTvTitle.setText("单词认知");
                mTvRight.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.GONE);
                mLlMain.setVisibility(View.VISIBLE);
                mLlSelectWord.setVisibility(View.GONE);
                mLlRipple.setVisibility(View.GONE);
                mTvRecordTips.setVisibility(View.GONE);
                // Retry and single replay are hidden, so review-all can only move forward through
                // the review listener.
                mIvRetry.setVisibility(View.GONE);
                mIvReview.setVisibility(View.GONE);
                mFlResult.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams para1 = (FrameLayout.LayoutParams) mFlResultScore.getLayoutParams();
                para1.gravity = Gravity.CENTER;
                mFlResultScore.setLayoutParams(para1);

                // Unlike showWord, the image is loaded here with an extra option object, and the
                // option cards are not rebuilt.
                com.jalletia.devring.a_2.g().a(new File(wordList.get(currentIndex).getImagePath()), mIvWord, new com.jalletia.devring.image.support.h().c(15));

                mTvWord.setText(wordList.get(currentIndex).getAnswer());
                mTvRight.setText((currentIndex + 1) + " / " + wordList.size());
                int score2 = player.getArrayScore()[this.currentIndex];
                mTvWordScore.setText(score2 + "");
                if (score2 >= 0 && score2 <= 30) {
                    mTvAssess.setText("加油哦！");
                } else if (score2 >= 31 && score2 <= 70) {
                    mTvAssess.setText("继续努力！");
                } else if (score2 >= 71 && score2 <= 90) {
                    mTvAssess.setText("表现不错！");
                } else {
                    mTvAssess.setText("棒极了！");
                }
                // Starting this recording is what drives review-all, because its completion or
                // error moves to the next index.
                reviewAudioPlayer.stop();
                reviewAudioPlayer.setTrack(new MusicEntity(this.audioDirPath + this.currentIndex + ".wav"));
                reviewAudioPlayer.play();
                break;
        }
    }

    public void saveStudyScore(int score) {
        // The loading started here is ended by the type-14 or type-3 event that the two
        // subscribers below handle.
        showLoading(true);

        StudyData studyData = new StudyData();
        // Example: an average of 86 gives scoreLevel 2, and 95 gives 3.
        if (score >= 0 && score <= 80) {
            scoreLevel = 1;
        } else if (score > 80 && score <= 90) {
            scoreLevel = 2;
        } else {
            scoreLevel = 3;
        }
        studyData.setScore(scoreLevel);
        studyData.setWordCount(wordList.size());
        studyData.setWordEvaluateScore(score);
        studyData.setWordEvaulateCount(1);

        // The study data goes out as a CommonEvent of type 4, and the answer comes back as another
        // CommonEvent.
        com.jalletia.devring.a_2.e().c(new CommonEvent(4, studyData));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        // Every CommonEvent reaches both subscribers, so each one filters by type; type 14 only
        // ends the loading.
        if (event.getType() == 14) {
            hideLoading();
        }
    }

    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        if (event.getType() == 3) {
            hideLoading();
            // A true payload marks the dialog as shown and queues message 88 to close it after
            // 3000 ms; false only ends the loading.
            if ((boolean) event.getData()) {
                isScoreDialogShown = true;
                scoreDialog.setScore(scoreLevel);
                scoreDialog.show(getFragmentManager(), "score");
                mHandler.sendEmptyMessageDelayed(88, 3000);
            }
        }
    }

    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final result (flag true) is used. It stops the recording UI, stores the
            // score and moves to mode 3.
            if (b) {
                hideLoading();
                mLlRipple.stopRipple();
                mRvRecord.stopRecording();
                mTvRecordTips.setText(R.string.direct_start_record);

                EvaluateResult result = resultParser.parse(evaluatorResult.getResultString());
                // The parsed total is scaled by 20 and cut to an int, so a totalScore of 4.3 is
                // stored as 86.
                player.getArrayScore()[currentIndex] = (int) (result.totalScore * 20);
                setMode(3);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            com.jalletia.devring.f.c.b.a(R.string.record_error);
            hideLoading();
            // After a failure the ripple starts again and the tips text goes back, so the user can
            // simply record once more in mode 2.
            mLlRipple.startRipple();
            mRvRecord.stopRecording();
            mTvRecordTips.setText(R.string.direct_start_record);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    @OnClick({R.id.iv_previous, R.id.iv_review, R.id.iv_retry, R.id.iv_next,
            R.id.rv_record, R.id.iv_word, R.id.cv_word1, R.id.cv_word2, R.id.cv_word3,
            R.id.cv_word4, R.id.iv_review_all, R.id.iv_share_wechat_friend, R.id.iv_share_wechat_moment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_previous:
                // On the total result screen the arrows do nothing, so no index change is queued.
                if (mode == 5) {
                    return;
                }
                // Navigation goes through the handler, which also refuses to move while the
                // evaluator is running.
                mHandler.sendEmptyMessage(12);
                break;
            case R.id.iv_review:
                setMode(4);
                break;
            case R.id.iv_retry:
                // Retry goes straight back to recording the same word and overwrites its file and
                // score.
                setMode(2);
                break;
            case R.id.iv_next:
                if (mode == 5) {
                    return;
                }
                mHandler.sendEmptyMessage(11);
                break;
            case R.id.rv_record:
                // The same button toggles: a second press stops the evaluation and shows loading
                // until onResult or onError runs.
                if (speechEvaluator.isEvaluating()) {
                    speechEvaluator.stopEvaluating();
                    showLoading(false);
                } else {
                    mLlRipple.stopRipple();
                    mRvRecord.startRecording();
                    mTvRecordTips.setText(R.string.recording);

                    // The recording is saved under the word's index, the name that replay,
                    // review-all and sharing expect.
                    String filePath = audioDirPath + currentIndex + ".wav";
                    speechEvaluator.setParameter("ise_audio_path", filePath);
                    speechEvaluator.startEvaluating("[word]\n" + wordList.get(currentIndex).getAnswer(), null, evaluatorListener);
                }
                break;

            case R.id.iv_word:
                // A tap on the word image is ignored before a pick has been made (mode 1) and
                // while recording. Otherwise it replays the last correct card's audio.
                if (mode == 1 || speechEvaluator.isEvaluating()) {
                    return;
                }
                wordAudioPlayer.stop();
                wordAudioPlayer.setTrack(new MusicEntity(selectedAudioPath));
                wordAudioPlayer.play();
                break;
            case R.id.cv_word1:
            case R.id.cv_word2:
            case R.id.cv_word3:
            case R.id.cv_word4:
                // All cards are disabled so only one pick counts, and showWord makes them
                // clickable again.
                for (CardView cardView : mListCv) {
                    cardView.setClickable(false);
                }
                CardView curCardView = (CardView) v;
                int index = (int) curCardView.getTag(R.id.tag_index);
                String text = (String) curCardView.getTag(R.id.tag_text);
                String audio = (String) curCardView.getTag(R.id.tag_audio);
                // A correct pick stores its audio and reveals the answer text. That visible text
                // is what message 13 later reads to choose recording over a fresh try.
                if (wordList.get(currentIndex).getAnswer().equals(text)) {
                    selectedAudioPath = audio;
                    curCardView.setCardBackgroundColor(mColorYellow);
                    mListIv.get(index).setImageResource(R.mipmap.ic_select_right);
                    mTvWord.setVisibility(View.VISIBLE);
                } else {
                    curCardView.setCardBackgroundColor(mColorYellow);
                    mListIv.get(index).setImageResource(R.mipmap.ic_select_error);
                    mTvWord.setVisibility(View.GONE);
                }
                // A card with no audio plays the error sound and sends message 13 after one
                // second, so the flow goes on in the same way as after audio completion.
                if (TextUtils.isEmpty(audio)) {
                    soundHelper.playError(this);
                    mHandler.sendEmptyMessageDelayed(13, 1000);
                } else {
                    wordAudioPlayer.stop();
                    wordAudioPlayer.setTrack(new MusicEntity(audio));
                    wordAudioPlayer.play();
                }
                break;
            case R.id.iv_review_all:
                // Review-all restarts from the first word, whatever word was last shown.
                currentIndex = 0;
                setMode(6);
                break;
            case R.id.iv_share_wechat_friend:
                shareTarget = 1;
                shareToWechat();
                break;
            case R.id.iv_share_wechat_moment:
                shareTarget = 2;
                shareToWechat();
                break;
        }
    }

    private void shareToWechat() {
        showLoading(false);
        ShareReq shareReq = new ShareReq();
        shareReq.setItemId(magazineId);
        shareReq.setSubItemId(subMagazineId);
        shareReq.setModulesType(1);
        shareReq.setScore(player.getAverageScore());
        // One file path is added per word, using the same index-based names the record button
        // writes.
        List<File> audioList = new ArrayList<File>();
        for (int i = 0; i < wordList.size(); i++) {
            audioList.add(new File(audioDirPath + i + ".wav"));
        }
        File file1 = com.jalletia.devring.g.e.b(cacheDirPath, "word_merge.wav");
        boolean result;
        // With a single word that file is passed with the target to com.jalletia.devring.g.e.a;
        // otherwise all the files are merged by FileMerger. Audio is attached only when this step
        // returns true, and the share request is sent either way.
        if (audioList.size() == 1) {
            result = com.jalletia.devring.g.e.a(audioList.get(0), file1);
        } else {
            result = FileMerger.mergeWavFiles(audioList, file1);
        }
        if (result) {
            shareReq.setAudioFile(file1);
        }
        presenter.share(shareReq);
    }

    @Override
    public void showError(String msg) {
        // Ends the loading started in shareToWechat and passes msg as the last argument of share2,
        // along with the fixed title, description and logo.
        hideLoading();
        // The logo is decoded once and reused for later shares, and onDestroy recycles it.
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        }
        shareHelper.share2(shareTarget, "我在HighFive Class上进行单词练习，快来一起学习吧",
                "让孩子在“听、说、读、玩”中进行有效的练习与反馈，激发英语学习兴趣。",
                logoBitmap, msg);
    }

    @Override
    public void showWarning(String msg) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(msg);
    }


    @Override
    protected void onDestroy() {
        // Null checks are needed because the players, the handler and the bitmap exist only after
        // the permission callback or a share.
        if (wordAudioPlayer != null) {
            wordAudioPlayer.release();
        }
        if (reviewAudioPlayer != null) {
            reviewAudioPlayer.release();
        }
        if (mHandler != null) {
            // Clearing queued messages keeps delayed ones, such as 88 or 13, from running against
            // a finished activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (speechEvaluator != null) {
            speechEvaluator.cancel();
        }
        if (logoBitmap != null) {
            logoBitmap.recycle();
            logoBitmap = null;
        }
        mLlRipple.stopRipple();
        mRvRecord.stopRecording();

        super.onDestroy();
    }

    // 11: next word, 12: previous word, 13: word audio finished, 88: close score dialog
    private static class MessageHandler extends Handler {
        /**
         * The weak reference lets a delayed message stay queued without keeping the activity
         * alive; once it is gone, messages are dropped.
         */
        private WeakReference<KnowWordActivity> activityRef;

        public MessageHandler(KnowWordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            KnowWordActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            switch (msg.what) {
                case 11:
                    // At the last word, "next" opens the total result. Otherwise, when not
                    // recording, it advances and opens mode 1 for an unscored slot (-1) or mode 3
                    // for a scored one.
                    if (activity.currentIndex == activity.wordList.size() - 1) {
                        activity.setMode(5);
                        break;
                    }
                    if (!activity.speechEvaluator.isEvaluating()) {
                        activity.currentIndex++;
                        if (activity.player.getArrayScore()[activity.currentIndex] == -1) {
                            activity.setMode(1);
                        } else {
                            activity.setMode(3);
                        }
                    }
                    break;
                case 12:
                    if (!activity.speechEvaluator.isEvaluating()) {
                        // The index is not checked here, because the previous arrow is hidden at
                        // index 0.
                        activity.currentIndex--;
                        activity.setMode(3);
                    }
                    break;
                case 13:
                    // Message 13 matters only in mode 1. A visible answer (correct pick) moves to
                    // recording, and anything else reshows the same word.
                    if (activity.mode == 1) {
                        if (activity.mTvWord.getVisibility() == View.VISIBLE) {
                            activity.setMode(2);
                        } else {
                            activity.setMode(1);
                        }
                    }
                    break;
                case 88:
                    // Closes the score dialog three seconds after isShowScoreDialog showed it.
                    activity.scoreDialog.dismiss();
                    break;
            }
        }
    }
}
