/*
 * Runs a two-round word quiz in which the baby answers every word first and then the parent
 * answers the same words, followed by a side-by-side result. initView loads the words, gives each
 * Player one score slot per word and starts the countdown. BattleHandler ticks the countdown,
 * shows each word and advances after a wrong answer, while the music player's completion callback
 * advances after a correct one. Shared state drives the flow: currentIndex picks the word and its
 * audio, and the two Players' finish flags decide whose turn it is (baby, then parent, then both
 * done). The last stage compares the correct-answer rates, posts the baby's score level as an
 * event, and waits for the reply events before showing the score and result dialogs.
 */
package com.solritec.highfive.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.player.MusicPlayer;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.BattleWordComponentImpl;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.di.provider.ListeningModule;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.entity.MusicEntity;
import com.solritec.highfive.mvp.model.entity.Player;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.StudyData;
import com.solritec.highfive.mvp.model.entity.table.DcdzResource;
import com.solritec.highfive.mvp.presenter.BattleWordPresenter;
import com.solritec.highfive.mvp.view.contract.ListeningView;
import com.solritec.highfive.mvp.view.widget.dialog.BattleResultDialog;
import com.solritec.highfive.mvp.view.widget.dialog.GetScoreDialog;
import com.solritec.highfive.util.DimenUtils;
import com.solritec.highfive.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词战
 */
public class BattleWordActivity extends HfBaseActivity<BattleWordPresenter> implements ListeningView {

    /**
     * These are read only once the battle ends (dialogs), for the parent's role name and avatar
     * (userInfo), and for the countdown and error sounds (soundHelper).
     */
    BattleResultDialog battleResultDialog;
    GetScoreDialog getScoreDialog;
    UserInfo userInfo;
    SoundPlayer soundHelper;

    @BindColor(R.color.white)
    int mColorWhite;
    @BindColor(R.color.yellow)
    int mColorYellow;

    @BindView(R.id.iv_word)
    ImageView mIvWord;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.ll_main)
    LinearLayout mLlSelectWord;
    @BindView(R.id.cv_word1)
    CardView mCvWord1;
    @BindView(R.id.cv_word2)
    CardView mCvWord2;
    @BindView(R.id.cv_word3)
    CardView mCvWord3;
    @BindView(R.id.cv_word4)
    CardView mCvWord4;
    @BindView(R.id.iv_word1)
    ImageView mIvWord1;
    @BindView(R.id.iv_word2)
    ImageView mIvWord2;
    @BindView(R.id.iv_word3)
    ImageView mIvWord3;
    @BindView(R.id.iv_word4)
    ImageView mIvWord4;
    @BindView(R.id.tv_word1)
    TextView mTvWord1;
    @BindView(R.id.tv_word2)
    TextView mTvWord2;
    @BindView(R.id.tv_word3)
    TextView mTvWord3;
    @BindView(R.id.tv_word4)
    TextView mTvWord4;

    @BindView(R.id.fl_battle_summary)
    FrameLayout mFlBattleSummary;
    @BindView(R.id.tv_summary_title)
    TextView mTvSummaryTitle;
    @BindView(R.id.tv_summary_result)
    TextView mTvSummaryResult;
    @BindView(R.id.tv_summary_time)
    TextView mTvSummanyTime;
    @BindView(R.id.btn_summary_confirm)
    Button mBtnSummary;

    @BindView(R.id.fl_battle_result)
    FrameLayout mFlBattleResult;
    @BindView(R.id.iv_baby_win)
    ImageView mIvBabyWin;
    @BindView(R.id.tv_result_baby_rate)
    TextView mTvResultBabyRate;
    @BindView(R.id.tv_result_baby_time)
    TextView mTvResultBabyTime;
    @BindView(R.id.iv_parent_win)
    ImageView mIvParentWin;
    @BindView(R.id.tv_result_player_name)
    TextView mTvResultParentName;
    @BindView(R.id.tv_result_parent_rate)
    TextView mTvResultParentRate;
    @BindView(R.id.tv_result_parent_time)
    TextView mTvResultParentTime;

    /**
     * correctIndex is the option position 0–3 whose text equals the answer, set by showWord and
     * used to highlight the right card after a miss. countDown goes 4 (ready prompt), then 3 to 1
     * (digits), then 0 (round starts).
     */
    int correctIndex;
    int countDown;

    /**
     * Holds one of the three RESULT_ values set in stage 4; message 11 reads it to pick the
     * dialog's avatar and tip, and shows nothing while it is still 0.
     */
    int resultState;
    private static final int RESULT_BABY_WIN = 21;
    private static final int RESULT_PARENT_WIN = 22;
    private static final int RESULT_TIE = 23;
    /**
     * Set when the countdown reaches 0; stage 3 subtracts it from the current time to get the
     * round's duration.
     */
    long startTime;
    private static final int SHOW_GET_SCORE_DIALOG = 88;

    /**
     * currentIndex indexes both wordResources and the playlist, and is reset to 0 before the
     * parent's round. A Player's finish flag is set when that player answers the last word, so
     * "baby not finished" means the baby's round and "parent finished" means the battle is over.
     */
    long subMagazineId;
    int currentIndex;
    List<DcdzResource> wordResources;
    Player babyPlayer;
    Player parentPlayer;

    /**
     * The playlist holds one entry per word in wordResources order, so
     * setCurrentIndex(currentIndex) selects the audio of the word on screen.
     */
    MusicPlayer musicPlayer;
    List<MusicEntityList> playlist;
    BattleHandler handler;
    /**
     * The three lists run in parallel: position i in each is the same option, and each card's tag
     * is that position.
     */
    List<CardView> cardViews;
    List<ImageView> imageViews;
    List<TextView> wordViews;
    /**
     * Computed in submitScore and reused when the score dialog is shown.
     */
    int scoreLevel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_battle_word;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mNsvBase.setBackgroundResource(R.mipmap.pic_bg_game);
        BattleWordComponentImpl.builder()
            .setParentComponent(App.appComponent)
            .setCommonModule(new DialogModule(this))
            .setBattleWordModule(new ListeningModule(this))
            .build()
            .inject(this);
        mTvTitle.setText(R.string.battle_word);
        mIvRight.setVisibility(View.GONE);

        // 单词选项视图添加
        cardViews = new ArrayList<>();
        // These tags match the list order, so onClick can map a tapped card to its image and text
        // views.
        mCvWord1.setTag(0);
        mCvWord2.setTag(1);
        mCvWord3.setTag(2);
        mCvWord4.setTag(3);
        cardViews.add(mCvWord1);
        cardViews.add(mCvWord2);
        cardViews.add(mCvWord3);
        cardViews.add(mCvWord4);
        imageViews = new ArrayList<>();
        imageViews.add(mIvWord1);
        imageViews.add(mIvWord2);
        imageViews.add(mIvWord3);
        imageViews.add(mIvWord4);
        wordViews = new ArrayList<>();
        wordViews.add(mTvWord1);
        wordViews.add(mTvWord2);
        wordViews.add(mTvWord3);
        wordViews.add(mTvWord4);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The handler must exist before showStage(2), which sends its first message at once.
        handler = new BattleHandler(this);
        playlist = new ArrayList<>();
        subMagazineId = getIntent().getLongExtra("sub_magazine_id", 0L);
        wordResources = presenter.getResources(subMagazineId);
        // Each player's score array has one slot per word, and the answer for word i is written to
        // slot i as 1 or 0.
        babyPlayer = new Player(new int[wordResources.size()]);
        parentPlayer = new Player(new int[wordResources.size()]);
        setupMusicPlayer();
        showStage(2);
    }

    @Override
    protected void initListeners() {

    }

    private void setupMusicPlayer() {
        musicPlayer = new MusicPlayer(this);
        musicPlayer.initialize();
        musicPlayer.addListener(new MusicPlayerListener() {
            @Override
            public void onPlayerCompletion(MusicPlayer player) {
                // On the last word, the player whose round is running is marked finished: the baby
                // first, otherwise the parent. For example, with 10 words completion at index 9
                // ends the round, while completion at index 4 moves on to index 5.
                if (currentIndex == wordResources.size() - 1) {
                    if (!babyPlayer.isFinish()) {
                        babyPlayer.setFinish(true);
                    } else if (!parentPlayer.isFinish()) {
                        parentPlayer.setFinish(true);
                    }
                    showStage(3); // 显示本轮的成绩界面
                } else {
                    currentIndex++;
                    showStage(1); // 显示下一个单词
                }
            }

            @Override
            public void onPlayerError(MusicPlayer player) {
                com.jalletia.devring.f.c.b.a(R.string.data_exception);
                // Without the audio, the game moves on the same way as after a wrong answer.
                handler.sendEmptyMessageDelayed(12, 1000L);
            }
        });

        // 设置音频资源列表
        for (DcdzResource resource : wordResources) {
            // Audio is added in the same order as the words, which keeps playlist positions
            // aligned with currentIndex.
            playlist.add(new MusicEntity(resource.getAudioPath()));
        }
        musicPlayer.setPlaylist(playlist);
        musicPlayer.setCurrentIndex(0);
    }

    /**
     * States: 1 shows the current word, 2 runs the countdown, 3 shows one player's round summary,
     * and 4 shows the battle result. Each case hides the panels of the other states.
     */
    private void showStage(int state) {
        switch (state) {
            case 1:
                // Clicks are turned off after each answer, so they are turned back on here for the
                // new word.
                for (CardView cardView : cardViews) {
                    cardView.setClickable(true);
                }
                mTvRight.setVisibility(View.VISIBLE);
                mTvCountDown.setVisibility(View.GONE);
                mFlBattleSummary.setVisibility(View.GONE);
                mFlBattleResult.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.VISIBLE);
                showWord(wordResources.get(currentIndex));
                break;
            case 2:
                mTvRight.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.GONE);
                mFlBattleSummary.setVisibility(View.GONE);
                mFlBattleResult.setVisibility(View.GONE);
                mTvCountDown.setVisibility(View.GONE);
                // The first tick runs at once with 4 (ready prompt), then 3, 2 and 1 follow one
                // second apart, and 0 shows the first word about four seconds after the start.
                countDown = 4;
                handler.sendEmptyMessage(13);
                break;
            case 3:
                mTvRight.setVisibility(View.GONE);
                mTvCountDown.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.GONE);
                mFlBattleResult.setVisibility(View.GONE);
                mFlBattleSummary.setVisibility(View.VISIBLE);

                // Duration runs from the end of the countdown to now, so it includes the last
                // word's audio or the one-second delay.
                long duration = System.currentTimeMillis() - startTime;
                int right = 0;
                int wrong = 0;
                int rate = 0;
                // The parent not yet finished means the round that just ended was the baby's,
                // because the baby is always marked finished first. Float division keeps
                // fractions: 7 right of 10 gives 70, and 3 of 7 gives 42.857, which the cast
                // truncates to 42.
                if (!parentPlayer.isFinish()) {
                    babyPlayer.setUseTime(duration);
                    mTvSummaryTitle.setText("宝宝的成绩");
                    mBtnSummary.setText("OK");
                    right = babyPlayer.getTotalSocre();
                    wrong = wordResources.size() - right;
                    rate = (int) (((float) right / wordResources.size() * 100));
                    babyPlayer.setRightRate(rate);
                } else {
                    parentPlayer.setUseTime(duration);
                    mTvSummaryTitle.setText(userInfo.getRole() + "的成绩");
                    mBtnSummary.setText("查看对战结果");
                    right = parentPlayer.getTotalSocre();
                    wrong = wordResources.size() - right;
                    rate = (int) (((float) right / wordResources.size() * 100));
                    parentPlayer.setRightRate(rate);
                }

                String corrctStr = String.valueOf(right);
                String wrongStr = String.valueOf(wrong);
                String rateStr = String.valueOf(rate);
                SpannableString msp = new SpannableString("答对 " + right + " 题，答错 " + wrong + " 题，正确率 " + rate + "%");
                // Offsets follow the fixed text: "答对 " is 3 characters, so the right count starts
                // at 3. " 题，答错 " is 6 more, so the wrong count starts at 3+6+its length. The last
                // span covers the rate digits and "%". For 7, 3 and 70 the spans are [3,4),
                // [10,11) and [18,21).
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), 3, 3 + corrctStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), 3 + 6 + corrctStr.length(), 3 + 6 + corrctStr.length() + wrongStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5532")), msp.length() - 1 - rateStr.length(), msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvSummaryResult.setText(msp);
                mTvSummanyTime.setText("共计用时" + TimeUtil.formatDurationMinSec((int) duration));
                break;
            case 4:
                mTvRight.setVisibility(View.GONE);
                mTvCountDown.setVisibility(View.GONE);
                mLlSelectWord.setVisibility(View.GONE);
                mFlBattleSummary.setVisibility(View.GONE);
                mFlBattleResult.setVisibility(View.VISIBLE);
                // Only the rates decide the winner. Equal rates give a draw whatever the times,
                // and only the baby's rate is submitted.
                mTvResultBabyRate.setText(babyPlayer.getRightRate() + "%");
                mTvResultBabyTime.setText("用时 " + TimeUtil.formatDurationMinSec((int) babyPlayer.getUseTime()));
                mTvResultParentRate.setText(parentPlayer.getRightRate() + "%");
                mTvResultParentName.setText(userInfo.getRole() + "的正确率");
                mTvResultParentTime.setText("用时 " + TimeUtil.formatDurationMinSec((int) parentPlayer.getUseTime()));
                // 判断胜负
                if (babyPlayer.getRightRate() > parentPlayer.getRightRate()) {
                    showBabyWin();
                } else if (babyPlayer.getRightRate() < parentPlayer.getRightRate()) {
                    showParentWin();
                } else {
                    showDraw();
                }
                // 提交宝宝的成绩
                submitScore(babyPlayer.getRightRate());
                break;
            default:
                break;
        }
    }

    /**
     * Maps a percentage to a level: 0–80 gives 1, 81–90 gives 2, and anything above 90 gives 3.
     * For example, 70 gives 1, 85 gives 2 and 100 gives 3. The level is sent in a type 4
     * CommonEvent. The loader shown here is hidden only when a type 14 or type 3 event reaches the
     * subscribers below.
     */
    public void submitScore(int score) {
        showLoading(true);
        StudyData studyData = new StudyData();
        int newScore = score;
        if (newScore >= 0 && newScore <= 80) {
            scoreLevel = 1;
        } else if (newScore > 80 && newScore <= 90) {
            scoreLevel = 2;
        } else {
            scoreLevel = 3;
        }
        studyData.setScore(scoreLevel);
        studyData.setQzyxType(1);
        com.jalletia.devring.a_2.e().c(new CommonEvent(4, studyData));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Both subscribers receive every CommonEvent and filter by type; type 14 only clears the
     * loader.
     */
    @Subscribe
    public void onUpdateStepFail(CommonEvent event) {
        if (event.getType() == 14) {
            hideLoading();
        }
    }

    /**
     * A type 3 event carries a Boolean. True shows the score dialog, which SHOW_GET_SCORE_DIALOG
     * closes after 3 s before the result dialog follows. False goes straight to the result dialog
     * after 1 s.
     */
    @Subscribe
    public void isShowScoreDialog(CommonEvent event) {
        if (event.getType() == 3) {
            hideLoading();
            boolean need = (Boolean) event.getData();
            if (need) {
                getScoreDialog.setScore(scoreLevel);
                getScoreDialog.show(getFragmentManager(), "score");
                handler.sendEmptyMessageDelayed(SHOW_GET_SCORE_DIALOG, 3000L);
            } else {
                handler.sendEmptyMessageDelayed(11, 1000L);
            }
        }
    }

    private void showBabyWin() {
        // resultState is set here so that the later message 11 shows the matching dialog; the text
        // colours highlight the winner's rate.
        resultState = RESULT_BABY_WIN;
        mTvResultBabyRate.setTextColor(0xFFFF5532);
        mTvResultParentRate.setTextColor(0xFF222222);
        mIvBabyWin.setVisibility(View.VISIBLE);
        mIvParentWin.setVisibility(View.GONE);
    }

    private void showParentWin() {
        resultState = RESULT_PARENT_WIN;
        mTvResultBabyRate.setTextColor(0xFF222222);
        mTvResultParentRate.setTextColor(0xFFFF5532);
        mIvBabyWin.setVisibility(View.GONE);
        mIvParentWin.setVisibility(View.VISIBLE);
    }

    private void showDraw() {
        resultState = RESULT_TIE;
        mTvResultBabyRate.setTextColor(0xFF222222);
        mTvResultParentRate.setTextColor(0xFF222222);
        mIvBabyWin.setVisibility(View.GONE);
        mIvParentWin.setVisibility(View.GONE);
    }

    private void showWord(DcdzResource wordBean) {
        // The addition runs left to right, so currentIndex 0 with 10 words shows "1 / 10".
        mTvRight.setText(currentIndex + 1 + " / " + wordResources.size()); // 显示进度
        for (CardView cardView : cardViews) {
            cardView.setCardBackgroundColor(mColorWhite);
        }
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(null);
        }
        // The option text must split on "、" into at least four parts, one per card. The part equal
        // to the answer sets correctIndex.
        String[] options = wordBean.getEnContent().split("、");
        for (int i = 0; i < wordViews.size(); i++) {
            if (options[i].equals(wordBean.getAnswer())) {
                correctIndex = i;
            }
            wordViews.get(i).setTextSize(DimenUtils.pxToSp(this, DimenUtils.getDimensionPixelSize(this, R.dimen.singleline_textview_text_size)));
            wordViews.get(i).setText(options[i]);
        }
        com.jalletia.devring.a_2.g().a(new File(wordBean.getImagePath()), mIvWord, new com.jalletia.devring.image.support.h().c(15));
    }

    @OnClick({R.id.btn_summary_confirm, R.id.cv_word1, R.id.cv_word2, R.id.cv_word3, R.id.cv_word4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_summary_confirm:
                // While the parent has not finished, the summary on screen is the baby's, so the
                // index is reset and a new countdown starts for the parent. Otherwise the battle
                // result is shown.
                if (!parentPlayer.isFinish()) { // 从宝宝到家长的切换
                    currentIndex = 0;
                    showStage(2);
                } else {
                    showStage(4); // 显示对战结果
                }
                break;
            case R.id.cv_word1:
            case R.id.cv_word2:
            case R.id.cv_word3:
            case R.id.cv_word4:
                // Disabling every card stops a second tap from overwriting this word's score
                // before the game advances.
                for (CardView cardView : cardViews) {
                    cardView.setClickable(false); // 单击后禁用点击事件
                }
                CardView selectCardView = (CardView) view;
                int position = (Integer) selectCardView.getTag();
                // The check compares the tapped card's displayed text with the answer, not its
                // position with correctIndex.
                if (wordResources.get(currentIndex).getAnswer().equals(wordViews.get(position).getText().toString())) {
                    if (!babyPlayer.isFinish()) {
                        // Scores go into the baby's array until the baby is marked finished, then
                        // into the parent's.
                        babyPlayer.getArrayScore()[currentIndex] = 1;
                    } else {
                        parentPlayer.getArrayScore()[currentIndex] = 1;
                    }
                    selectCardView.setCardBackgroundColor(mColorYellow);
                    imageViews.get(position).setImageResource(R.mipmap.ic_select_right);
                    // Replaying this word's audio also drives progress: its completion callback
                    // advances to the next word or the summary.
                    musicPlayer.stop();
                    musicPlayer.setCurrentIndex(currentIndex);
                    musicPlayer.play();
                } else {
                    if (!babyPlayer.isFinish()) {
                        babyPlayer.getArrayScore()[currentIndex] = 0;
                    } else {
                        parentPlayer.getArrayScore()[currentIndex] = 0;
                    }
                    // Both the correct card and the chosen card turn yellow, with a tick and a
                    // cross. Message 12 then advances after one second, the same way audio
                    // completion does.
                    cardViews.get(correctIndex).setCardBackgroundColor(mColorYellow);
                    imageViews.get(correctIndex).setImageResource(R.mipmap.ic_select_right);
                    selectCardView.setCardBackgroundColor(mColorYellow);
                    imageViews.get(position).setImageResource(R.mipmap.ic_select_error);
                    // 播放声音
                    soundHelper.playError(this);
                    // 延时操作
                    handler.sendEmptyMessageDelayed(12, 1000L);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so that no countdown tick or delayed advance runs after the
        // activity is gone.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        soundHelper.stopCountDown();
    }

    /**
     * The activity is held weakly, so delayed messages do not keep a destroyed activity alive, and
     * each message is ignored once it has been collected.
     */
    private static class BattleHandler extends Handler {

        private WeakReference<BattleWordActivity> activityRef;

        public BattleHandler(BattleWordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BattleWordActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Shows the battle result dialog whose avatar and tip follow resultState.
                    case 11:
                        switch (activity.resultState) {
                            case RESULT_BABY_WIN:
                                activity.battleResultDialog.setAvatarRes(R.mipmap.ic_role_baby);
                                activity.battleResultDialog.setTip("恭喜宝宝胜出");
                                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                                break;
                            case RESULT_PARENT_WIN:
                                activity.battleResultDialog.setAvatarRes(activity.userInfo.getRoleAvatar());
                                activity.battleResultDialog.setTip("恭喜" + activity.userInfo.getRole() + "胜出");
                                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                                break;
                            case RESULT_TIE:
                                activity.battleResultDialog.setAvatarRes(R.mipmap.ic_role_trophy);
                                activity.battleResultDialog.setTip("我们都很棒哦");
                                activity.battleResultDialog.show(activity.getFragmentManager(), "battle");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 12:
                        // This is the same advance as the music completion callback: it moves to
                        // the next word, or marks the current player finished and shows the
                        // summary.
                        if (activity.currentIndex == activity.wordResources.size() - 1) {
                            if (!activity.babyPlayer.isFinish()) {
                                activity.babyPlayer.setFinish(true);
                            } else if (!activity.parentPlayer.isFinish()) {
                                activity.parentPlayer.setFinish(true);
                            }
                            activity.showStage(3);
                        } else {
                            activity.currentIndex++;
                            activity.showStage(1);
                        }
                        break;
                    case 13:
                        // Trace: 4 shows the ready prompt for whoever has not finished yet. 3
                        // shows "3" and starts the countdown sound, and 2 and 1 show digits. 0
                        // records startTime and shows the first word. Each tick then decrements
                        // countDown and reschedules only while the value is 0 or more, so the tick
                        // at 0 is the last.
                        if (activity.countDown == 4) {
                            activity.mTvCountDown.setTextSize(DimenUtils.pxToSp(activity, DimenUtils.getDimensionPixelSize(activity, R.dimen.count_down_ready_text_size)));
                            if (!activity.babyPlayer.isFinish()) {
                                activity.mTvCountDown.setText("宝宝，Are you ready?");
                            } else if (!activity.parentPlayer.isFinish()) {
                                activity.mTvCountDown.setText(activity.userInfo.getRole() + "，Are you ready?");
                            }
                            activity.mTvCountDown.setVisibility(View.VISIBLE);
                        } else if (activity.countDown > 0 && activity.countDown < 4) {
                            activity.mTvCountDown.setTextSize(DimenUtils.pxToSp(activity, DimenUtils.getDimensionPixelSize(activity, R.dimen.count_down_number_text_size)));
                            activity.mTvCountDown.setText(String.valueOf(activity.countDown));
                            if (activity.countDown == 3) {
                                activity.soundHelper.playCountDown(activity);
                            }
                        } else if (activity.countDown == 0) {
                            activity.startTime = System.currentTimeMillis();
                            activity.showStage(1);
                        }
                        activity.countDown--;
                        if (activity.countDown >= 0) {
                            activity.handler.sendEmptyMessageDelayed(13, 1000L);
                        }
                        break;
                    case SHOW_GET_SCORE_DIALOG:
                        // The score dialog is closed first, and the result dialog opens 200 ms
                        // later.
                        activity.getScoreDialog.dismiss();
                        activity.handler.sendEmptyMessageDelayed(11, 200L);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
