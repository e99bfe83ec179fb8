/*
 * Shows the user's profile and settings and handles account, message, video and update actions.
 * The load layout's listener asks the main presenter for user info, and showContent then reads the
 * injected UserInfo provider and fills the views. A second presenter, mPresenter, runs the version
 * check, download and install, and reports back through the update callbacks, which drive three
 * injected dialogs. EventBus events either close the screen after a video back click or reload the
 * profile when messages change. Video playback uses JZVideoPlayer, with the media interface
 * switched for the intro video and reset on exit.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.DaggerUserCenterComponent;
import com.solritec.highfive.di.module.provider.UserCenterModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.req.UpdateUserInfoReq;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.presenter.UserCenterPresenter;
import com.solritec.highfive.mvp.view.contract.CourseView;
import com.solritec.highfive.mvp.view.contract.UpdateView;
import com.solritec.highfive.mvp.view.widget.SwitchButton;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.jzvideo.HighFiveVideo;
import com.solritec.highfive.mvp.view.widget.jzvideo.SystemMediaPlayer;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.util.DimenUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 用户中心界面 包括 学习统计、我的成绩、我的消息、视频介绍、版本升级、退出登录
 */
public class UserCenterActivity extends HfBaseActivity<UserCenterPresenter> implements CourseView, UpdateView{

    @BindView(R.id.iv_avatar) ImageView mIvAvatar;//头像
    @BindView(R.id.fl_avatar) FrameLayout mFlAvatar;
    @BindView(R.id.iv_sex) ImageView mIvSex;//性别
    @BindView(R.id.tv_name) TextView mTvName;//名字
    @BindView(R.id.tv_age) TextView mTvAge;//年龄
    @BindView(R.id.tv_version) TextView mTvVersion;//版本信息
    @BindView(R.id.sbtn_open_audio) SwitchButton mSbtnAudio;//是否开启语音交互Switch
    @BindView(R.id.tv_phone) TextView mTvPhone;//绑定的手机号
    @BindView(R.id.tv_unread_count) TextView mTvUnReadCount;//未读消息数量
    @BindView(R.id.cv_avatar) CardView mCvAvatar;

    /**
     * Read in showContent each time content is shown, and its result is kept in mUserInfo.
     */
    javax.inject.Provider<UserInfo> mUserInfoProvider;

    /**
     * A separate presenter for update checking, download and install, used alongside the base
     * presenter that loads user info and logs out; it is detached in onDestroy.
     */
    UpdatePresenter mPresenter;

    /**
     * Used only by onUpdateAvailable, for the optional update prompt.
     */
    CommonDialog mCommonDialog;

    /**
     * Shown when the update package is already downloaded and only installation is left.
     */
    ConfirmDialog mConfirmDialog;

    /**
     * Shared by the optional and forced download flows; updateDownloadProgress and onDownloaded
     * update it and close it.
     */
    ProgressDialog mProgressDialog;

    /**
     * Passed as the video arguments when the intro video is started full screen.
     */
    Object[] mVideoArgs;

    /**
     * Set by showContent; the audio switch listener reads it, so it must have been filled before
     * the switch is toggled.
     */
    UserInfo mUserInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection runs before the load listener is registered and the loading state is set, so
        // presenter and the dialogs exist by the time the listener fires.
        DaggerUserCenterComponent.builder()
                .appComponent(App.appComponent)
                .activityModule(new DialogModule(this))
                .userCenterModule(new UserCenterModule(this))
                .build()
                .inject(this);
        //设置加载动画监听
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                presenter.loadUserInfo();
            }
        });
        //开始加载动画
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);

        // View.setElevation exists only from API 21, so both elevations are set only on those
        // versions, with dp values converted to pixels.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mCvAvatar.setCardElevation(DimenUtils.dp2px(this, 2.0f));
            mFlAvatar.setElevation(DimenUtils.dp2px(this, 4.0f));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        //开启语音播报switch改变监听
        mSbtnAudio.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // Each toggle sends the whole profile again, built from mUserInfo, with only the
            // public status taken from the switch.
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //显示加载
                showLoading(false);

                UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
                updateUserInfoReq.setHeadPortrait(null);
                updateUserInfoReq.setBirthday(mUserInfo.getBabyBirthday());
                updateUserInfoReq.setRealName(mUserInfo.getBabyName());
                updateUserInfoReq.setRoleId(mUserInfo.getRoleId());
                updateUserInfoReq.setSex(mUserInfo.getBabySex());
                // A checked switch is sent as 1 and an unchecked one as 0.
                updateUserInfoReq.setPublicStatus(isChecked ? 1 : 0);

                presenter.updateUserInfo(updateUserInfoReq);
            }
        });

        //标题栏返回按钮监听
        setBackListener(new BackListener() {
            @Override
            public void onBack() {
                exitActivity();
            }
        });
    }

    /**
     * Closes the screen when no video is floating or on screen, and otherwise lets the video
     * handle the back press first.
     */
    public void exitActivity() {
        //没有全屏或小窗播放的视频时关闭界面，否则先退出视频
        if (cn.jzvd.JZVideoPlayerManager.getSecondFloor() == null && (cn.jzvd.JZVideoPlayerManager.getFirstFloor() == null
                || cn.jzvd.JZVideoPlayerManager.getFirstFloor().currentScreen != 2 && cn.jzvd.JZVideoPlayerManager.getFirstFloor().currentScreen != 3)) {
            finish();
        } else {
            HighFiveVideo.backPress();
        }
        // This runs on both paths: all videos are released, and the media interface set for the
        // intro video in onClick is switched back to JZMediaSystem.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.setMediaInterface(new cn.jzvd.JZMediaSystem());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posts the event.
     */
    @Subscribe
    public void onVideoClick(CommonEvent commonEvent) {
        //判断事件类型
        if (commonEvent.getType() != 5) {
            return;
        }

        // For type 5 the event data is an int view id, and only the back button's id leads to
        // exitActivity.
        int id = (int) commonEvent.getData();
        switch (id) {
            case R.id.back:
                exitActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes loadLayout; all three types put the screen back
     * into the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageComeOrRead(CommonEvent commonEvent) {
        //未读消息接收到或者已读
        if (commonEvent.getType() == 16 ||
                commonEvent.getType() == 17 ||
                commonEvent.getType() == 18) {
            // Reloading goes back through the load listener, which calls presenter.loadUserInfo
            // again.
            loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback stops whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void showContent() {

        // The provider is read again on every call, so a reload picks up whatever UserInfo it now
        // supplies.
        mUserInfo = mUserInfoProvider.get();
        //显示头像
        com.jalletia.devring.a_2.g().a(mUserInfo.getBabyAvatar(), mIvAvatar, new com.jalletia.devring.image.support.h()
                .a(R.mipmap.ic_role_baby)
                .b(R.mipmap.ic_role_baby));
        //显示性别
        mIvSex.setImageResource(mUserInfo.getBabySex() == 0 ?
                R.mipmap.ic_sex_male : R.mipmap.ic_sex_female);
        //显示名字
        mTvName.setText(mUserInfo.getBabyName());
        //显示年龄
        mTvAge.setText(mUserInfo.getBabyAge());

        // The version is read from the app component's config helper and does not come from the
        // user info.
        mTvVersion.setText(String.format("当前版本  V%s", App.appComponent.getAppConfigHelper().getVersionName()));
        mSbtnAudio.setChecked(mUserInfo.getOpenStatus() == 1);
        // Keeps the first three and last four digits of each 11-digit run and masks the middle
        // four; for example "12345678901" becomes "123****8901".
        mTvPhone.setText(mUserInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        //未读消息数量>0则显示
        int unReadCount = mUserInfo.getUnReadCount();
        // A count of zero or less hides the badge, but its text is still set below.
        if(unReadCount <= 0){
            mTvUnReadCount.setVisibility(View.GONE);
        }else {
            mTvUnReadCount.setVisibility(View.VISIBLE);
        }
        mTvUnReadCount.setText(unReadCount + "");

        //停止加载动画
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
    }

    /**
     * The request codes 33 and 55 are matched in onActivityResult to reload the profile; 44 has no
     * case of its own there.
     */
    @OnClick({R.id.fl_base_info, R.id.tv_statistic, R.id.tv_score, R.id.rl_message, R.id.ll_feedback,
            R.id.ll_change_phone, R.id.ll_about_us, R.id.ll_video, R.id.ll_version, R.id.cv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转编辑用户信息界面
            case R.id.fl_base_info:
                startActivityForResult(new Intent(this, EditInfoActivity.class), 33);
                break;
            //跳往学习统计
            case R.id.tv_statistic:
                startActivity(new Intent(this, StatisticActivity.class));
                break;
            //跳往我的成绩
            case R.id.tv_score:
                startActivity(new Intent(this, ScoreActivity.class));
                break;
            //跳往消息列表
            case R.id.rl_message:
                startActivityForResult(new Intent(this, MessageListActivity.class), 44);
                break;
            //跳往意见反馈
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            //跳往修改手机号
            case R.id.ll_change_phone:
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), 55);
                break;
            //跳往关于我们
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            //播放视频介绍
            case R.id.ll_video:
                // The intro video plays through SystemMediaPlayer, and exitActivity restores the
                // default media interface afterwards.
                JZVideoPlayer.setMediaInterface(new SystemMediaPlayer());
                HighFiveVideo.startFullscreen(this, HighFiveVideo.class, mVideoArgs, 0, "");
                break;
            //点击版本，检查更新
            case R.id.ll_version:
                // The loading view is hidden again by onCheckFinished, onUpdateAvailable,
                // onUpdateForced or showError3.
                showLoading(false);
                mPresenter.checkUpdate();
                break;
            //退出登录
            case R.id.cv_logout:
                // Loading is hidden again by showLoading() (logged out), showError or showWarning.
                showLoading(false);
                presenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //编辑用户信息或修改手机号后返回
        if((requestCode == 33 || requestCode == 55) && resultCode == RESULT_OK){
            loadLayout.setLayoutState(LoadLayout.STATE_LOADING);

        }

        // Every result is forwarded, whatever its code, so the update presenter can pick out its
        // own install-permission request.
        mPresenter.onInstallPermissionResult(requestCode, resultCode);
    }

    @Override
    public void showEmpty() {
        // No empty view is shown; only the loading indicator is hidden.
        hideLoading();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    /**
     * Despite its name, this no-argument override works as the logged-out path: it hides the
     * loading view and opens LoginRegisterActivity.
     */
    @Override
    public void showLoading() {
        hideLoading();

        startActivity(new Intent(this, LoginRegisterActivity.class));

        com.jalletia.devring.a_2.l().a(new Class[]{LoginRegisterActivity.class});
    }

    @Override
    public void showWarning(String message) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(message);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for the presenters.
        return this;
    }


    @Override
    public void onCheckFinished() {
        // No update was found, so the loading view is hidden and a toast reports that there is no
        // new version.
        hideLoading();
        com.jalletia.devring.f.c.b.a(R.string.no_new_version);
    }

    @Override
    public void onUpdateAvailable(File file, CheckUpdateRes checkUpdateRes) {
        hideLoading();

        // A non-null file means the package is already downloaded, so the user is only asked to
        // install it.
        if (file != null) {
            mConfirmDialog.setContent("最新版本的应用已准备就绪！", "立即安装", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                    //安装app
                    mPresenter.installApk();
                }
            });

            mConfirmDialog.show(getFragmentManager(), "confirm_install");
        } else {
            StringBuilder builder = new StringBuilder();
            // The upgrade notes are split on '^', which is escaped because it is a regex
            // character; "A^B" becomes two lines.
            final String[] strings = checkUpdateRes.getUpgradePoint().split("\\^");

            builder.append("更新包大小：");
            builder.append(checkUpdateRes.getFileSize());
            builder.append("\n\n");

            for (String str: strings) {
                builder.append(str);
                builder.append("\n");
            }
            mCommonDialog.setTitle("升级到新版本")
                    .setMessageStyle(builder.toString(), Gravity.LEFT, getResources().getColor(R.color.gray_a))
                    .setPositiveButton("立即更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCommonDialog.dismiss();
                            mProgressDialog.setContent("升级中");
                            // An optional update can be cancelled: closing the dialog dismisses it
                            // and cancels the download.
                            mProgressDialog.setCloseEnabled(true);
                            mProgressDialog.setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mProgressDialog.dismiss();
                                    //取消下载
                                    mPresenter.cancelDownload();
                                }
                            });
                            mProgressDialog.show(getFragmentManager(), "download");

                            //下载
                            mPresenter.startDownload(checkUpdateRes);
                        }
                    }).setNegativeButtonStyle("下次再说", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining only closes the dialog, and nothing else happens.
                    mCommonDialog.dismiss();
                    //不升级
                }
            }, getResources().getColor(R.color.gray_a));
            mCommonDialog.show(getFragmentManager(), "version_update");
        }
    }

    @Override
    public void onUpdateForced(File file, CheckUpdateRes checkUpdateRes) {
        // Unlike the optional path, a forced update never asks the user.
        hideLoading();

        if (file != null) {
            //直接安装
            mPresenter.installApk();
        } else {
            StringBuilder builder = new StringBuilder();
            String[] strings = checkUpdateRes.getUpgradePoint().split("\\^");

            for (String str: strings) {
                builder.append(str);
                builder.append("\n");
            }
            mProgressDialog.setTips(builder.toString());
            mProgressDialog.setContent("正在升级中");
            // The close button is turned off, so a forced download cannot be cancelled from the
            // dialog.
            mProgressDialog.setCloseEnabled(false);
            mProgressDialog.show(getFragmentManager(), "download");

            //下载
            mPresenter.startDownload(checkUpdateRes);
        }
    }

    @Override
    public void updateDownloadProgress(long current, long total) {
        // The multiplication happens before the division in long arithmetic, so 512 of 2048 gives
        // 25 and 1 of 3 gives 33 rather than 0; total must be positive, because zero makes the
        // division throw.
        int progress = (int) (current * 100 / total);
        com.jalletia.devring.f.e.b("" + progress);
        mProgressDialog.setContentText("正在升级中 ( " + progress + "% )");
        mProgressDialog.setProgress(progress);
    }

    @Override
    public void onDownloaded(File file) {
        mProgressDialog.dismiss();
        // Installation starts only if the downloaded file is present on disk; otherwise a failure
        // toast is shown.
        if (file != null && file.exists()) {
            //安装app
            mPresenter.installApk();
        } else {
            com.jalletia.devring.f.c.b.a("升级失败：下载出现异常");
        }
    }

    @Override
    public void showError3(String errorMsg) {
        // The error callback for the update flow, which hides the loading view started by the
        // version click.
        hideLoading();
        com.jalletia.devring.f.c.b.a(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update presenter is detached here, and it is null-checked first.
        if (mPresenter != null) mPresenter.detachView();
    }
}
