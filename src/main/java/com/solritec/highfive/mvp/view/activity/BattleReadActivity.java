/*
 * Runs a read-aloud battle in which a child and then a parent record each sentence of a
 * sub-magazine, each recording is scored by a speech evaluator, and the two average scores are
 * compared. Once record-audio and storage permissions are granted, switchStage moves the screen
 * through numbered stages: countdown (4), recording (1), per-sentence result (2), playback of
 * one's own recording (3), one side's summary (5), battle result (6) and automatic review of every
 * recording (7). Timed steps and next/previous moves are ActivityHandler messages that call back
 * into switchStage. The evaluator listener writes each sentence's score and colored text into the
 * Player of whichever side is not yet finished. sentenceIndex, currentRole and stage are shared by
 * all these paths, and every recording lives at audioDir + role + index + ".wav" for evaluation,
 * playback and reporting.
 */
package com.solritec.highfive.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.BattleReadComponentImpl;
import com.solritec.highfive.di.provider.ApiModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.evaluation.EvaluateResult;
import com.solritec.highfive.mvp.model.evaluation.parser.EvaluationResultParser;
import com.solritec.highfive.mvp.model.evaluation.result.PhoneResult;
import com.solritec.highfive.mvp.model.evaluation.result.WordResult;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.Player;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.LdbpResource;
import com.solritec.highfive.mvp.presenter.BattleReadPresenter;
import com.solritec.highfive.mvp.view.contract.ReadingView;
import com.solritec.highfive.mvp.view.widget.RecordView;
import com.solritec.highfive.mvp.view.widget.RippleLayout;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.FileMerger;
import com.solritec.highfive.util.TimeUtil;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BattleReadActivity extends HfBaseActivity<BattleReadPresenter> implements ReadingView {
  @BindView(R.id.fl_battle_summary)
  FrameLayout mFlBattleSummary;
  @BindView(R.id.btn_summary_confirm)
  Button mBtnSummary;
  @BindView(R.id.tv_summary_title)
  TextView mTvSummaryTitle;
  @BindView(R.id.tv_summary_result)
  TextView mTvSummaryResult;
  @BindView(R.id.tv_summary_time)
  TextView mTvSummanyTime;
  @BindView(R.id.tv_count_down)
  TextView mTvCountDown;
  @BindView(R.id.fl_battle_result)
  FrameLayout mFlBattleResult;
  @BindView(R.id.tv_result_baby_score)
  TextView mTvResultBabyScore;
  @BindView(R.id.tv_result_baby_time)
  TextView mTvResultBabyTime;
  @BindView(R.id.tv_result_parent_score)
  TextView mTvResultParentScore;
  @BindView(R.id.tv_result_player_name)
  TextView mTvResultParentName;
  @BindView(R.id.tv_result_parent_time)
  TextView mTvResultParentTime;
  @BindView(R.id.iv_baby_win)
  ImageView mIvBabyWin;
  @BindView(R.id.iv_parent_win)
  ImageView mIvParentWin;
  @BindView(R.id.tv_sentence)
  TextView mTvSentence;
  @BindView(R.id.fl_audio_result)
  FrameLayout mFlAudioResult;
  @BindView(R.id.ll_main)
  LinearLayout mLlRead;

  @BindView(R.id.tv_sentence_score)
  TextView mTvSentenceScore;   //播放页面的分数
  @BindView(R.id.tv_assess)
  TextView mTvAssess;          //评语

  @BindView(R.id.ll_ripple)
  RippleLayout mLlRipple;    //录音波纹图
  @BindView(R.id.rv_record)
  RecordView mRvRecord;    //录音动效
  @BindView(R.id.tv_record_tips)
  TextView mTvRecordTips;    //录音提示
  @BindView(R.id.fl_result_score)
  FrameLayout mFlResultScore;    //播放页面的评分

  @BindView(R.id.iv_previous)
  ImageView mIvPrevious;
  @BindView(R.id.iv_retry)
  ImageView mIvRetry;

  @BindView(R.id.iv_review)
  ImageView mIvReview;
  @BindView(R.id.iv_next)
  ImageView mIvNext;

  /**
   * Stamped when the countdown reaches 0 in each round, so the round time measured in stage 5
   * leaves out the countdown.
   */
  long startTime; // 挑战开始时间
  /**
   * Written by showBabyWin, showParentWin and showDraw, and read by handler message 12 to pick the
   * dialog; the initial 0 makes message 12 show nothing.
   */
  int resultState;  // 21代表baby胜出，22代表parent胜出，23代表平局

  SpeechEvaluator speechEvaluator; // 语音评测器
  EvaluationResultParser resultParser; //解析评测结果
  MediaPlayer mediaPlayer;
  SoundPlayer assessHelper;
  ActivityHandler handler;
  String audioDir; // 录音存放的文件夹
  String mergeDir;
  UserInfo userInfo;
  ConfirmDialog confirmDialog;
  GetScoreDialog getScoreDialog;
  BattleResultDialog battleResultDialog; // 对战的结果

  MusicPlayer musicController; // 音乐控制器
  List<MusicEntityList> musicList; // 音乐列表
  Player babyPlayer;
  Player parentPlayer;
  /**
   * Last value passed to switchStage. The MediaPlayer listeners check for 7 to keep the review
   * advancing, and onClick ignores previous/next while it is 5.
   */
  int stage; // 阶段
  /**
   * Starts at 4 and each message 13 lowers it by one: 4 shows the ready prompt, 3 to 1 show
   * digits, 0 opens the reading view, and -1 ends the chain.
   */
  int countdown; // 倒计时
  /**
   * Indexes sentences, the playlist, both players' arrays and the recording file name together, so
   * it must stay within 0 to sentences.size() - 1.
   */
  int sentenceIndex; // 句子索引
  int starLevel; //星星评级
  long magazineId; // 子杂志ID
  /**
   * Chooses which Player's arrays are displayed and forms the recording file prefix. It becomes
   * "parent" when the baby round ends, and the review-all buttons set it to either side.
   */
  String currentRole = "baby"; // 当前的角色，baby / parent
  List<LdbpResource> sentences; // 全部待评测的句子
  /**
   * Set by the two denial callbacks and read by the dialog's confirm button to choose between the
   * settings route and a new permission request.
   */
  boolean permissionDeniedForever; // 权限被永久拒绝
  /**
   * Stage 6 is entered again at the end of a review-all, and this flag keeps saveResult from
   * running a second time.
   */
  boolean rewardShown; // 对战结果是否已上报

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_battle_read;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mNsvBase.setBackgroundResource(R.mipmap.pic_bg_game);
    // Built before confirmDialog is first touched below; this class itself never assigns that
    // field.
    BattleReadComponentImpl.builder()
      .setCommonModule(new DialogModule(this))
      .setParentComponent(App.appComponent)
      .setBattleReadModule(new ApiModule(this))
      .build().inject(this);
    mTvTitle.setText(R.string.battle_read);
    mIvRight.setVisibility(View.GONE);
    mLlRipple.setStartPercent(0.7f);

    // Confirm either takes the settings route or asks again. Cancel closes the screen, because the
    // battle cannot run without the recording permission.
    confirmDialog.setContentAndClose(getString(R.string.record_permission), getString(R.string.go_permission),
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          confirmDialog.dismiss();
          // 打开系统权限设置界面
          if (permissionDeniedForever) {
            com.jalletia.devring.g.k.a(BattleReadActivity.this);
          } else {
            requestPermissions();
          }
        }
      }, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          confirmDialog.dismiss();
          finish();
        }
      });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 123 runs the permission request again, so setup can continue once
    // access has been granted elsewhere.
    if (requestCode == 123) {
      requestPermissions();
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // All battle setup waits for the grant callback in requestPermissions; nothing here touches
    // the players or sentences.
    requestPermissions();
  }

  private void requestPermissions() {
    com.jalletia.devring.a_2.m().a(this, new com.jalletia.devring.f.b.a_2() {
      // Runs on grant and creates all per-battle state. The handler must exist before
      // switchStage(4), which posts message 13 through it. Each Player gets one score slot and one
      // colored-sentence slot per sentence.
      @Override
      public void a(String permission) {
        // 读句子
        speechEvaluator.setParameter("category", "read_sentence");
        resultParser = new EvaluationResultParser();

        handler = new ActivityHandler(BattleReadActivity.this);
        musicList = new ArrayList<>();

        // Falls back to 0 when the extra is absent; the presenter then decides which sentences
        // that id yields.
        magazineId = getIntent().getLongExtra("sub_magazine_id", 0L);
        sentences = presenter.getResources(magazineId);
        babyPlayer = new Player(new int[sentences.size()], new SpannableString[sentences.size()]);
        parentPlayer = new Player(new int[sentences.size()], new SpannableString[sentences.size()]);

        initMusicList();
        initMediaPlayer();

        // Called last because stage 4 and the stages it leads to need the players, the playlist
        // and the MediaPlayer built above.
        switchStage(4);
      }

      @Override
      public void b(String permission) {
        // This callback and the next one differ only in this flag, which changes what the dialog's
        // confirm button does.
        permissionDeniedForever = false;
        confirmDialog.show(getFragmentManager(), "permission");
      }

      @Override
      public void c(String permission) {
        permissionDeniedForever = true;
        confirmDialog.show(getFragmentManager(), "permission");
      }
    }, Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @Override
  protected void initListeners() {

  }

  private void initMusicList() {
    musicController = new MusicPlayer(this);
    musicController.initialize();
    musicController.addListener(new MusicPlayerListener() {
      @Override
      public void onPlayerError(MusicPlayer player) {
        com.jalletia.devring.f.c.b.a(R.string.data_exception);
      }
    });
    // One playlist entry per sentence, in the same order, so a playlist index equals
    // sentenceIndex.
    for (LdbpResource sentence : sentences) {
      musicList.add(new MusicEntity(sentence.getAudioPath()));
    }
    musicController.setPlaylist(musicList);
    musicController.setCurrentIndex(0);
  }

  private void initMediaPlayer() {
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    // Returning true marks the error as handled, so MediaPlayer does not also call the completion
    // listener, and the review advances only once.
    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        com.jalletia.devring.f.c.b.a("播放录音出错");
        mIvReview.setImageResource(R.mipmap.ic_review);
        if (stage == 7) { // 全部回听的是否过程
          reviewNextSentence();
        }
        return true;
      }
    });
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Puts back the icon that stage 3 switched to pause while the recording played.
        mIvReview.setImageResource(R.mipmap.ic_review);
        if (stage == 7) { // 全部回听的是否过程
          reviewNextSentence();
        }
      }
    });
  }

  /**
   * During review-all: the next sentence's recording, or after the last one the battle result.
   */
  private void reviewNextSentence() {
    // With 5 sentences, index 4 ends the review in stage 6, while index 2 moves to 3 and plays
    // that recording through stage 7.
    if (sentenceIndex == sentences.size() - 1) {
      switchStage(6);
    } else {
      sentenceIndex++;
      switchStage(7);
    }
  }

  /**
   * The parameter shadows the field. It is stored first so that the listeners and the handler see
   * the new stage.
   */
  private void switchStage(int stage) {
    this.stage = stage;
    // " < " 与 " > " 的显示与否
    if (stage != 7) {
      if (sentenceIndex == 0) {
        mIvPrevious.setVisibility(View.INVISIBLE);
      } else {
        mIvPrevious.setVisibility(View.VISIBLE);
      }
      int score = "baby".equals(currentRole) ? babyPlayer.getArrayScore()[sentenceIndex] : parentPlayer.getArrayScore()[sentenceIndex];
      if (score == -1) {
        mIvNext.setVisibility(View.GONE);
      } else {
        mIvNext.setVisibility(View.VISIBLE);
      }

    } else {
      mIvPrevious.setVisibility(View.INVISIBLE);
      mIvNext.setVisibility(View.GONE);
    }

    switch (stage) {
      case 1: // 录音阶段
        mTvRight.setVisibility(View.VISIBLE);
        mTvCountDown.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.GONE);
        mLlRead.setVisibility(View.VISIBLE);
        mLlRipple.setVisibility(View.VISIBLE);
        mTvRecordTips.setVisibility(View.VISIBLE);
        mFlAudioResult.setVisibility(View.GONE);
        mLlRipple.startRipple();
        showSentence(sentences.get(sentenceIndex));
        // Resetting stops any playback of one's own recording so it does not overlap the reference
        // audio, which restarts at the current sentence.
        mediaPlayer.reset();
        musicController.stop();
        musicController.setCurrentIndex(sentenceIndex);
        musicController.play();
        break;
      case 2: // 评测结果阶段

        musicController.stop();
        mTvRight.setVisibility(View.VISIBLE);
        mTvCountDown.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.GONE);
        mLlRead.setVisibility(View.VISIBLE);
        mLlRipple.setVisibility(View.GONE);
        mTvRecordTips.setVisibility(View.GONE);
        mFlAudioResult.setVisibility(View.VISIBLE);
        // Layout params stay on the view between stages, so stage 2 and stage 7 each set their own
        // gravity.
        FrameLayout.LayoutParams flParams2 = (FrameLayout.LayoutParams) mFlResultScore.getLayoutParams();
        flParams2.gravity = Gravity.CENTER_HORIZONTAL;
        mFlResultScore.setLayoutParams(flParams2);

        // The int sum is done before the string join: index 0 of 5 sentences gives "1 / 5".
        mTvRight.setText(sentenceIndex + 1 + " / " + sentences.size());
        int score = 0;
        if ("baby".equals(currentRole)) {
          score = babyPlayer.getArrayScore()[sentenceIndex];
          mTvSentence.setText(babyPlayer.getArrayColorSentences()[sentenceIndex]);
        } else {
          score = parentPlayer.getArrayScore()[sentenceIndex];
          mTvSentence.setText(parentPlayer.getArrayColorSentences()[sentenceIndex]);
        }
        mTvSentenceScore.setText(score + "");
        // 根据分数播放语音
        if ((score >= 0) && (score <= 30))
        {
          assessHelper.playTryAgain(this);
          mTvAssess.setText("加油哦！");
        }
        else if ((score >= 31) && (score <= 70))
        {
          assessHelper.playKeepTrying(this);
          mTvAssess.setText("继续努力！");
        }
        else if ((score >= 71) && (score <= 90))
        {
          assessHelper.playGreat(this);
          mTvAssess.setText("表现不错！");
        } else {
          assessHelper.playExcellent(this);
          mTvAssess.setText("棒极了！");
        }
        break;
      case 3: // 播放录音阶段
        mIvReview.setImageResource(R.mipmap.ic_audio_pause);
        // A failure here is only logged; unlike stage 7, the stage does not move on.
        try {
          mediaPlayer.reset();
          mediaPlayer.setDataSource(audioDir + currentRole + sentenceIndex + ".wav");
          mediaPlayer.prepare();
          mediaPlayer.start();
        } catch (IOException e) {
          e.printStackTrace();
        }
        break;
      case 4: // 开始倒计时阶段
        mTvRight.setVisibility(View.GONE);
        mLlRead.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.GONE);
        // Message 13 is sent at once with countdown 4, which starts the ready prompt.
        countdown = 4;
        handler.sendEmptyMessage(13);
        break;
      case 5: // 单方完成阶段
        mTvRight.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.GONE);
        mLlRead.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.VISIBLE);

        // Milliseconds since the countdown ended; it is cast to int for formatting.
        long useTime = System.currentTimeMillis() - startTime; // 本轮用时
        // An unfinished parent means the baby round just ended, because message 15 marks the baby
        // finished first.
        if (!parentPlayer.isFinish()) {
          babyPlayer.setUseTime(useTime);
          mTvSummaryTitle.setText("宝宝的成绩");
          mBtnSummary.setText("OK");

          int avgScore = babyPlayer.getAverageScore();
          SpannableString spannableString = new SpannableString("得分 " + avgScore + "分");
          // "得分 " is three characters, so the span starts at 3: "得分 85分" colors only "85分".
          spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), 3, spannableString.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          mTvSummaryResult.setText(spannableString);
          mTvSummanyTime.setText("共计用时" + TimeUtil.formatDurationMinSec((int) useTime));
        } else {
          parentPlayer.setUseTime(useTime);
          mTvSummaryTitle.setText(userInfo.getRole() + "的成绩");
          mBtnSummary.setText("查看对战结果");

          int avgScore = parentPlayer.getAverageScore();
          SpannableString spannableString = new SpannableString("得分 " + avgScore + "分");
          spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), 3, spannableString.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          mTvSummaryResult.setText(spannableString);
          mTvSummanyTime.setText("共计用时" + TimeUtil.formatDurationMinSec((int) useTime));
        }
        break;
      case 6: // 结果展示
        mTvRight.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.GONE);
        mLlRead.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.VISIBLE);
        mTvResultBabyScore.setText(babyPlayer.getAverageScore() + "");
        mTvResultBabyTime.setText("用时 " + TimeUtil.formatDurationMinSec((int)babyPlayer.getUseTime()));
        mTvResultParentScore.setText(parentPlayer.getAverageScore() + "");
        mTvResultParentName.setText(userInfo.getRole() + "的得分");
        mTvResultParentTime.setText("用时 " + TimeUtil.formatDurationMinSec((int)parentPlayer.getUseTime()));
        // Equal averages, including both 0, fall through to a draw.
        if (babyPlayer.getAverageScore() > parentPlayer.getAverageScore()) {
          showBabyWin();
        } else if(babyPlayer.getAverageScore() < parentPlayer.getAverageScore()) {
          showParentWin();
        } else {
          showDraw();
        }
        if(!rewardShown) { // 结果只上报一次
          rewardShown = true;
          saveResult(babyPlayer.getAverageScore());
        }
        break;
      case 7: // 全部评测回听播放页面
        mTvRight.setVisibility(View.VISIBLE);
        mTvCountDown.setVisibility(View.GONE);
        mFlBattleSummary.setVisibility(View.GONE);
        mFlBattleResult.setVisibility(View.GONE);
        mLlRead.setVisibility(View.VISIBLE);
        mLlRipple.setVisibility(View.GONE);
        mTvRecordTips.setVisibility(View.GONE);
        mFlAudioResult.setVisibility(View.VISIBLE);
        // Retry and single playback are hidden because the review plays each recording on its own.
        mIvRetry.setVisibility(View.GONE);
        mIvReview.setVisibility(View.GONE);

        FrameLayout.LayoutParams flParams3 = (FrameLayout.LayoutParams) mFlResultScore.getLayoutParams();
        flParams3.gravity = Gravity.CENTER;
        mFlResultScore.setLayoutParams(flParams3);
        mTvRight.setText(sentenceIndex + 1 + " / " + sentences.size());
        int score2 = 0;
        if ("baby".equals(currentRole)) {
          score2 = babyPlayer.getArrayScore()[sentenceIndex];
          mTvSentence.setText(babyPlayer.getArrayColorSentences()[sentenceIndex]);
        } else {
          score2 = parentPlayer.getArrayScore()[sentenceIndex];
          mTvSentence.setText(parentPlayer.getArrayColorSentences()[sentenceIndex]);
        }
        mTvSentenceScore.setText(score2 + "");
        // 根据分数显示评语
        if ((score2 >= 0) && (score2 <= 30))
        {
          mTvAssess.setText("加油哦！");
        }
        else if ((score2 >= 31) && (score2 <= 70))
        {
          mTvAssess.setText("继续努力！");
        }
        else if ((score2 >= 71) && (score2 <= 90))
        {
          mTvAssess.setText("表现不错！");
        } else {
          mTvAssess.setText("棒极了！");
        }

        // Plays the current role's recording for this sentence. Completion or error leads to
        // reviewNextSentence, and so does an IOException below.
        try {
          mediaPlayer.reset();
          mediaPlayer.setDataSource(audioDir + currentRole + sentenceIndex + ".wav");
          mediaPlayer.prepare();
          mediaPlayer.start();
        } catch (IOException e) {
          e.printStackTrace();
          // A recording that can't be played is passed over, as a failed playback is.
          reviewNextSentence();
        }
        break;
      default:
        break;
    }
  }

  // 上报学习结果
  public void saveResult(int result) {
    // The loading view stays up until the type 3 event in isShowScoreDialog hides it.
    showLoading(false);
    StudyData data = new StudyData();
    // 星星评级
    if ((result >= 0) && (result <= 80)){
      starLevel = 1;
    } else if((result >80) && (result <= 90)) {
      starLevel = 2;
    } else {starLevel = 3;}
    data.setScore(starLevel);
    data.setSentenceCount(sentences.size());
    data.setSentenceEvaluateScore(result);
    data.setSentenceEvaluateCount(1);

    // Only the baby's recordings go in, one per sentence and in sentence order.
    List<File> list = new ArrayList<>();
    for (int i = 0; i < sentences.size(); i++) {
      list.add(new File(audioDir + "baby" + i + ".wav"));
    }
    File mergeFile = com.jalletia.devring.g.e.b(mergeDir, "sentence_merge.wav");
    boolean result1;
    if (list.size() == 1) {
      // 只有一个文件时直接复制
      result1 = com.jalletia.devring.g.e.a(list.get(0), mergeFile);
    } else {
      // 否则进行合并
      result1 = FileMerger.mergeWavFiles(list, mergeFile);
    }
    // When the copy or merge returns false, no audio file is attached, but the event is still
    // sent.
    if (result1) {
      data.setAudioFile(mergeFile);
    }
    data.setQzyxType(2);
    com.jalletia.devring.a_2.e().c(new CommonEvent(4, data));
  }
  @Override
  public boolean useEventBus() {
    return true;
  }

  @Subscribe
  public void isShowScoreDialog(CommonEvent commonEvent) {
    if (commonEvent.getType() == 3) {
      hideLoading();
      boolean isShow = (Boolean) commonEvent.getData();
      if (isShow) {
        getScoreDialog.setScore(starLevel);
        getScoreDialog.show(getFragmentManager(), "score");
        handler.sendEmptyMessageDelayed(88, 3 * 1000);
      } else {
        handler.sendEmptyMessageDelayed(12, 500);
      }
    }
  }

  /**
   * Holds the activity weakly so that delayed messages do not keep a finished activity alive.
   * Message codes: 16 previous, 15 next, 14 start recording, 13 countdown tick, 12 battle dialog,
   * 88 close the star dialog.
   */
  private static class ActivityHandler extends Handler {

    private WeakReference<BattleReadActivity> activityRef;

    public ActivityHandler(BattleReadActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      BattleReadActivity activity = activityRef.get();
      if (activity != null) {
        switch (msg.what) {
          case 16:
            // Going back always shows the result stage, because a sentence before the current one
            // has already been scored. Nothing happens while a recording is being evaluated.
            if (!activity.speechEvaluator.isEvaluating()) {
              activity.sentenceIndex--;
              activity.switchStage(2);
            }

            break;
          case 15:
            // On the last sentence, the round ends for the side not yet finished. Finishing the
            // baby also switches the role, so the next countdown and recordings belong to the
            // parent.
            if (activity.sentenceIndex == activity.sentences.size() - 1) {
              if (!activity.babyPlayer.isFinish()) {
                activity.babyPlayer.setFinish(true);
                activity.currentRole = "parent";
              } else {
                if (!activity.parentPlayer.isFinish()) {
                  activity.parentPlayer.setFinish(true);
                }
              }
              activity.switchStage(5);
            } else {
              if (!activity.speechEvaluator.isEvaluating()) {
                activity.sentenceIndex++;
                // The next sentence's score picks the stage. After going back from 3 to 1, next to
                // an already scored 2 shows its result instead of recording again.
                int score = "baby".equals(activity.currentRole) ? activity.babyPlayer.getArrayScore()[activity.sentenceIndex] : activity.parentPlayer.getArrayScore()[activity.sentenceIndex];
                if (score == -1) {
                  activity.switchStage(1);
                } else {
                  activity.switchStage(2);
                }
              }
            }
            break;
          case 14:
            // Posted 1 s after the countdown ends; tapping record first removes it.
            activity.switchStage(1);
            break;
          case 13:
            // Trace: 4 shows "ready", then 3 (with the countdown sound), 2 and 1 about a second
            // apart, then 0 opens the reading view.
            if (activity.countdown == 4) {
              activity.mTvCountDown.setTextSize(DimenUtils.pxToSp(activity, DimenUtils.getDimensionPixelSize(activity,
                R.dimen.count_down_ready_text_size)));
              if (!activity.babyPlayer.isFinish()) {
                activity.mTvCountDown.setText("宝宝，Are you ready?");
              } else if (!activity.parentPlayer.isFinish()) {
                activity.mTvCountDown.setText(activity.userInfo.getRole() + "，Are you ready?");
              }
              activity.mTvCountDown.setVisibility(View.VISIBLE);

            }else if (activity.countdown > 0 && activity.countdown < 4) { // 从3减到1
              activity.mTvCountDown.setTextSize(DimenUtils.pxToSp(activity, DimenUtils.getDimensionPixelSize(activity,
                R.dimen.count_down_number_text_size)));
              activity.mTvCountDown.setText(String.valueOf(activity.countdown));
              if (activity.countdown == 3) {
                activity.assessHelper.playCountDown(activity);
              }
            } else if (activity.countdown == 0) { // 开始录音
              activity.mTvRight.setVisibility(View.VISIBLE);
              activity.mTvCountDown.setVisibility(View.GONE);
              activity.mFlBattleSummary.setVisibility(View.GONE);
              activity.mFlBattleResult.setVisibility(View.GONE);
              activity.mLlRead.setVisibility(View.VISIBLE);
              activity.mLlRipple.setVisibility(View.VISIBLE);
              activity.mTvRecordTips.setVisibility(View.VISIBLE);
              activity.mFlAudioResult.setVisibility(View.GONE);

              activity.showSentence(activity.sentences.get(activity.sentenceIndex));
              activity.mTvRight.setText(activity.sentenceIndex + 1 + " / " + activity.sentences.size());
              activity.handler.sendEmptyMessageDelayed(14, 1000);
              activity.startTime = System.currentTimeMillis();
            }
            // Lowered after the current value is handled. Re-posting while it is 0 or more gives
            // five ticks in all, for 4 down to 0.
            activity.countdown--;
            if (activity.countdown >= 0) {
              activity.handler.sendEmptyMessageDelayed(13, 1000);
            }

            break;
          case 12:
            // Each known state sets an avatar and a tip before showing the shared dialog.
            switch (activity.resultState) {
              case 21:
                activity.battleResultDialog.setAvatarRes(R.mipmap.ic_role_baby);
                activity.battleResultDialog.setTip("恭喜宝宝胜出");
                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                break;
              case 22:
                activity.battleResultDialog.setAvatarRes(activity.userInfo.getRoleAvatar());
                activity.battleResultDialog.setTip("恭喜" + activity.userInfo.getRole() + "胜出");
                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                break;
              case 23:
                activity.battleResultDialog.setAvatarRes(R.mipmap.ic_role_trophy);
                activity.battleResultDialog.setTip("我们都很棒哦");
                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                break;
              default:
                break;
            }
            break;
          case 88:
            // Closes the star dialog and shows the battle dialog 200 ms later.
            activity.getScoreDialog.dismiss();
            activity.handler.sendEmptyMessageDelayed(12, 200);
            break;
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Setup runs only after the permission grant, so these fields can still be null here. Clearing
    // the queue stops pending countdown or dialog messages after destroy.
    if (musicController != null) {
      musicController.release();
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (speechEvaluator != null) {
      speechEvaluator.cancel();
    }
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    mLlRipple.stopRipple();
    assessHelper.stopCountDown();
  }

  @OnClick({R.id.btn_summary_confirm, R.id.iv_previous, R.id.iv_next, R.id.tv_sentence, R.id.iv_review,
    R.id.iv_retry, R.id.rv_record, R.id.iv_baby_review_all, R.id.iv_parent_review_all})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_summary_confirm:
        // After the baby round the parent is unfinished, so the countdown restarts at the first
        // sentence. After the parent round, confirm shows the result.
        if (!parentPlayer.isFinish()) {
          sentenceIndex = 0;
          switchStage(4);
        } else {
          switchStage(6);
        }
        break;
      case R.id.iv_baby_review_all:
        // Each review-all button starts from the first sentence with the chosen side's recordings.
        sentenceIndex = 0;
        currentRole = "baby";
        switchStage(7);
        break;
      case R.id.iv_parent_review_all:
        sentenceIndex = 0;
        currentRole = "parent";
        switchStage(7);
        break;
      case R.id.iv_previous:
        // Previous and next are ignored on the summary screen; the handler decides the actual
        // move.
        if (stage != 5) {
          handler.sendEmptyMessage(16);
        }
        break;
      case R.id.tv_sentence: // 点击播放
        if (!speechEvaluator.isEvaluating()) {
          musicController.stop();
          musicController.setCurrentIndex(sentenceIndex);
          musicController.play();
        }
        break;
      case R.id.iv_review: // 播放录音
        switchStage(3);
        break;
      case R.id.iv_retry: // 重试录音
        switchStage(1);
        break;
      case R.id.iv_next:
        if (stage != 5) {
          handler.sendEmptyMessage(15);
        }
        break;
      case R.id.rv_record:
        // Removes a pending message 14, so the delayed stage 1 cannot restart the ripple and
        // reference audio after recording begins.
        handler.removeMessages(14);
        // The same button toggles. The first tap starts evaluating, and a second tap stops it and
        // shows loading until onResult or onError.
        if (!speechEvaluator.isEvaluating()) {
          musicController.stop();
          mLlRipple.stopRipple();
          mRvRecord.startRecording();
          mTvRecordTips.setText(R.string.recording);

          // For example audioDir + "parent2.wav". The same path is read back by stages 3 and 7,
          // and the baby's files by saveResult.
          String audioFile = audioDir + currentRole + sentenceIndex + ".wav";
          speechEvaluator.setParameter("ise_audio_path", audioFile);

          // 开始评测
          speechEvaluator.startEvaluating(sentences.get(sentenceIndex).getEnContent(),
            null, evaluatorListener);
        } else {
          // 停止录音
          speechEvaluator.stopEvaluating();
          showLoading(false);
        }
        break;
      default:
        break;
    }
  }

  EvaluatorListener evaluatorListener = new EvaluatorListener() {
    @Override
    public void onVolumeChanged(int volume, byte[] data) {

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onResult(EvaluatorResult result, boolean isLast) {
      // Only the final result chunk is handled; earlier ones are ignored.
      if (isLast) {
        hideLoading();
        mLlRipple.stopRipple();
        mRvRecord.stopRecording();
        mTvRecordTips.setText(R.string.direct_start_record);

        EvaluateResult evaluateResult = resultParser.parse(result.getResultString());
        SpannableString colorSentence = new SpannableString(sentences.get(sentenceIndex).getEnContent());
        // Phones are searched in lowercase, and the offsets are applied to the original text. That
        // works while lowercasing keeps the length, as it does for ASCII letters.
        String lowerLine = sentences.get(sentenceIndex).getEnContent().toLowerCase();
        int lastIndex = 0;
        for (WordResult wordResult : evaluateResult.words) {
          for (PhoneResult phoneResult : wordResult.phones) {
            int index = lowerLine.indexOf(phoneResult.text, lastIndex);
            // A phone that is not found is left uncolored, and lastIndex stays where it was.
            if (index != -1) {
              // A phone is blue when its type is 0 and its score is at least 3.5; otherwise it is
              // red.
              if (phoneResult.type == 0 && phoneResult.score >= 3.5) {
                colorSentence.setSpan(new ForegroundColorSpan(Color.parseColor("#289CFF")), index,
                  index + phoneResult.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              } else {
                colorSentence.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F73")), index,
                  index + phoneResult.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
              // The next search starts at this match's end, so a following phone with the same
              // text lands on a later position.
              lastIndex = index + phoneResult.text.length();
            }
          }
        }
        mTvSentence.setText(colorSentence);
        // The target side is chosen by babyPlayer.isFinish(), not by currentRole; message 15
        // changes both at once when the baby round ends.
        if (!babyPlayer.isFinish()) {

          // The total is scaled by 20 and truncated, so 4.56 becomes 91.
          babyPlayer.getArrayScore()[sentenceIndex] = (int) (evaluateResult.totalScore * 20);
          babyPlayer.getArrayColorSentences()[sentenceIndex] = colorSentence;
        } else {

          parentPlayer.getArrayScore()[sentenceIndex] = (int) (evaluateResult.totalScore * 20);
          parentPlayer.getArrayColorSentences()[sentenceIndex] = colorSentence;
        }
        switchStage(2);
      }
    }

    @Override
    public void onError(SpeechError error) {
      com.jalletia.devring.f.c.b.a(R.string.record_error);
      hideLoading();
      mLlRipple.startRipple();
      mRvRecord.stopRecording();
      mTvRecordTips.setText(R.string.direct_start_record);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }
  };

  private void showBabyWin() {
    // The value 21 is later read by message 12 to choose the baby-wins dialog.
    resultState = 21;
    mTvResultBabyScore.setTextColor(0xFFFF5532);
    mTvResultParentScore.setTextColor(0xFF222222);
    mIvBabyWin.setVisibility(View.VISIBLE);
    mIvParentWin.setVisibility(View.GONE);
  }

  private void showParentWin() {
    resultState = 22;
    mTvResultBabyScore.setTextColor(0xFF222222);
    mTvResultParentScore.setTextColor(0xFFFF5532);
    mIvBabyWin.setVisibility(View.GONE);
    mIvParentWin.setVisibility(View.VISIBLE);
  }

  private void showDraw() {
    resultState = 23;
    mTvResultBabyScore.setTextColor(0xFF222222);
    mTvResultParentScore.setTextColor(0xFF222222);
    mIvBabyWin.setVisibility(View.GONE);
    mIvParentWin.setVisibility(View.GONE);
  }

  /**
   * Shows the plain sentence, replacing any colored version from an earlier evaluation, and
   * updates the position counter.
   */
  private void showSentence(LdbpResource sentence) {
    mTvRight.setText(sentenceIndex + 1 + " / " + sentences.size());
    mTvSentence.setText(sentence.getEnContent());
  }
}
