/*
 * Runs the home screen: a carousel of magazines, a header for the user, and the app's update flow.
 * initData injects the dependencies and sizes the views. initView then handles any push message
 * and registers the load-layout listener, which asks for user info, magazines and an update check.
 * The base HomePresenter answers through the HomeView callbacks, and the separately injected
 * UpdatePresenter drives the update dialogs and the download through the UpdateView callbacks.
 * Magazine clicks arrive as event-bus events, and their positions index into magazineResList.
 * helpRes and tryUseHelpRes hold help texts for the try-use dialogs between a presenter request
 * and the dialog it opens.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.di.component.HomeComponent;
import com.solritec.highfive.di.provider.MagazineModule;
import com.solritec.highfive.di.providers.DialogModule;
import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.entity.HomeMagazines;
import com.solritec.highfive.mvp.model.entity.Magazine;
import com.solritec.highfive.mvp.model.entity.PushMessage;
import com.solritec.highfive.mvp.model.entity.UserInfo;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.MagazineItemClick;
import com.solritec.highfive.mvp.model.entity.res.CheckUpdateRes;
import com.solritec.highfive.mvp.model.entity.res.HelpRes;
import com.solritec.highfive.mvp.model.entity.res.MagazineRes;
import com.solritec.highfive.mvp.presenter.HomePresenter;
import com.solritec.highfive.mvp.presenter.UpdatePresenter;
import com.solritec.highfive.mvp.view.adapter.MagazineAdapter;
import com.solritec.highfive.mvp.view.contract.HomeView;
import com.solritec.highfive.mvp.view.contract.UpdateView;
import com.solritec.highfive.mvp.view.widget.dialog.CommonDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog2;
import com.solritec.highfive.mvp.view.widget.dialog.ProgressDialog;
import com.solritec.highfive.mvp.view.widget.loadlayout.LayoutListener;
import com.solritec.highfive.mvp.view.widget.loadlayout.LoadLayout;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineRecyclerView;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineView;
import com.solritec.highfive.util.DeviceUtil;
import com.solritec.highfive.util.TimeUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen showing the magazine carousel and user header. It also receives the update-check
 * callbacks, and its own presenter (the base presenter) is separate from the injected UpdatePresenter.
 */
public class HomeActivity extends HfBaseActivity<HomePresenter> implements View.OnClickListener, UpdateView, HomeView {
    @BindView(R.id.lav_bg)
    LottieAnimationView mLavBg;
    @BindView(R.id.rv_magazine)
    MagazineRecyclerView mRvMagazine;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindString(R.string.not_buy_magazine)
    String mBuyTip;

    /**
     * get() is called on every header refresh, so each refresh reads whatever UserInfo the
     * provider supplies at that moment.
     */
    @Inject
    Provider<UserInfo> userInfoProvider;
    @Inject
    ConfirmDialog confirmDialog;
    @Inject
    ConfirmDialog2 confirmDialog2;
    @Inject
    ProgressDialog progressDialog;
    @Inject
    CommonDialog upgradeDialog;
    @Inject
    PushManager pushHandler;
    /**
     * Inside this class the plain name presenter means this UpdatePresenter, because it hides the
     * base class field of the same name. That is why the HomePresenter is always reached as
     * HomeActivity.super.presenter.
     */
    @Inject
    UpdatePresenter presenter;
    MagazineAdapter magazineAdapter;
    /**
     * Built in initData as the configured base URL plus "page/mall". It is passed to MallActivity
     * when the mall icon is tapped.
     */
    String mallUrl;
    /**
     * Item data from the latest non-empty magazine load. Click positions and carousel positions
     * are used directly as indexes into this list.
     */
    List<MagazineRes> magazineResList;
    /**
     * Copied from each showMagazines result, even an empty one. It decides whether an unbought,
     * untried magazine offers the apply-for-trial dialog or the buy tip.
     */
    boolean showTryUseDialog;
    /**
     * Set by showHelp and read by showApplyTryUseDialog, which does nothing while this is still
     * null.
     */
    HelpRes helpRes;
    /**
     * Set by showHelpWithClick. While it is null, showTryUseDialog requests the text instead of
     * showing a dialog.
     */
    HelpRes tryUseHelpRes;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideTitleBar();
        // Injection has to finish here because initView and the callbacks use pushHandler, the
        // dialogs and the update presenter.
        HomeComponent.builder()
                .appModule(new DialogModule(this))
                .magazineModule(new MagazineModule(this))
                .appComponent(App.appComponent)
                .build()
                .inject(this);
        mallUrl = App.appComponent.getAppConfigHelper().getBaseUrl() + "page/mall";
        // Both the background and the carousel get landscape dimensions whatever the current
        // orientation. For example, a 1080x1920 screen gives a width of 1920 and a height of 1080.
        int width = DeviceUtil.getScreenLongSide(this);
        int height = DeviceUtil.getScreenShortSide(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        mLavBg.setLayoutParams(params);
        mRvMagazine.setLayoutParams(params);
    }

    /**
     * Refreshes the header from the current UserInfo. The unread dot is hidden when the count is
     * zero or negative and shown when it is positive.
     */
    private void updateUserInfo() {
        UserInfo userInfo = userInfoProvider.get();
        com.jalletia.devring.a_2.g().a(userInfo.getBabyAvatar(), mIvAvatar, new com.jalletia.devring.image.support.h().a(R.mipmap.ic_role_baby).b(R.mipmap.ic_role_baby));
        mTvName.setText(userInfo.getBabyName());
        if (userInfo.getUnReadCount() <= 0) {
            mIvPoint.setVisibility(View.GONE);
        } else {
            mIvPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A push message passed in the launch intent is routed to its target first, while the home
        // screen still loads behind it.
        Serializable pushMessage = getIntent().getSerializableExtra("pushMessage");
        if (pushMessage!=null){
            pushHandler.jumpToTarget((PushMessage) pushMessage,this);
        }
        // Each call of the listener issues all four requests again: header from local data, user
        // info, magazines with an empty argument, and the update check on the UpdatePresenter.
        loadLayout.setOnLoadListener(new LayoutListener() {
            @Override
            public void onLayoutChanged() {
                updateUserInfo();
                HomeActivity.super.presenter.loadUserInfo();
                HomeActivity.super.presenter.loadMagazines("");
                presenter.checkUpdate();
            }
        });
        // The loading state stays until showMagazines, showHelp, showWarning or showError moves
        // the layout to content or failed.
        loadLayout.setLayoutState(LoadLayout.STATE_LOADING);
    }

    @OnClick({R.id.iv_avatar, R.id.iv_today_study, R.id.iv_rank, R.id.iv_mall, R.id.iv_course_source})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Request code 23 makes onActivityResult refresh the header when the user center
                // returns.
                startActivityForResult(new Intent(this, UserCenterActivity.class), 23);
                break;
            case R.id.iv_today_study:
                startActivity(new Intent(this, TodayStudyActivity.class));
                break;
            case R.id.iv_rank:
                startActivity(new Intent(this, RankActivity.class));
                break;
            case R.id.iv_mall:
                Intent mallIntent = new Intent(this, MallActivity.class);
                mallIntent.putExtra("mallUrl", mallUrl);
                // Request code 22 makes onActivityResult reload the magazines when the mall
                // returns.
                startActivityForResult(mallIntent,22);
                break;
            case R.id.iv_course_source:
                // The loading indicator stays up until a presenter callback that calls hideLoading
                // arrives.
                showLoading(false);
                HomeActivity.super.presenter.loadAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Both this method and onMessageComeOrRead take CommonEvent, so every such event reaches both,
     * and each acts only on its own type codes. With no threadMode given, this one runs on the
     * posting thread.
     */
    @Subscribe
    public void onUpdatedStep(CommonEvent event) {
        if (event.getType() == 7) {
            HomeActivity.super.presenter.loadMagazines("");
        }
    }

    /**
     * Only big-style items act. Bought items open the menu if they have content and show a notice
     * if not; experience items open the menu directly. The remaining items show the try-use
     * explanation when tried and still in period; otherwise they show the apply dialog when the
     * last load offered it, and the buy tip if not.
     */
    @Subscribe
    public void onMagazineClick(MagazineItemClick event) {
        if (event.isBigStyle()) {
            if (event.isBought()) {
                if (event.isThereContent()) {
                    Intent intent = new Intent(this, MagazineMenuActivity.class);
                    // The event position indexes magazineResList, which holds the same items the
                    // carousel was built from.
                    intent.putExtra("magazineId", magazineResList.get(event.getPosition()).getItemId());
                    intent.putExtra("magazineDate", event.getDate());
                    intent.putExtra("hasFunActivity", magazineResList.get(event.getPosition()).getHasFunActivity());
                    startActivity(intent);
                } else {
                    com.jalletia.devring.f.c.b.a("学习内容持续更新中，敬请期待");
                }
            } else {
                if (event.isExperience()) {
                    Intent intent = new Intent(this, MagazineMenuActivity.class);
                    intent.putExtra("magazineId", magazineResList.get(event.getPosition()).getItemId());
                    intent.putExtra("magazineDate", event.getDate());
                    intent.putExtra("hasFunActivity", magazineResList.get(event.getPosition()).getHasFunActivity());
                    startActivity(intent);
                } else {
                    if (event.isTryuse() && event.isInPeriod()) {// 已试用，弹说明弹框
                        showTryUseDialog(event);
                    } else {
                        if (showTryUseDialog) {// 是否显示获取试用弹框
                            showApplyTryUseDialog();
                        } else {
                            // The dialog button closes it and opens HelpActivity with help id 2.
                            confirmDialog.setContent(mBuyTip, "购书说明", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    Intent help = new Intent(HomeActivity.this, HelpActivity.class);
                                    help.putExtra("help_id", 2);
                                    startActivity(help);
                                }
                            });
                            confirmDialog.show(getFragmentManager(), "confirm");
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Type 18 only shows the dot, while type 16
     * asks the presenter for fresh user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageComeOrRead(CommonEvent event) {
        if (event.getType() == 18) {
            mIvPoint.setVisibility(View.VISIBLE);
        } else if (event.getType() == 16){
            HomeActivity.super.presenter.loadUserInfo();
        }
    }

    @Override
    protected void initListeners() {
        setBackListener(new BackListener() {
            @Override
            public void onBack() {
                com.jalletia.devring.a_2.l().d();
            }
        });
    }

    @Override
    public void showEmpty() {
        updateUserInfo();
    }

    @Override
    public void showMagazines(HomeMagazines homeMagazines) {
        hideLoading();
        // The list is replaced only when the carousel is rebuilt, so it always matches the items
        // on screen.
        List<MagazineRes> newMagazineResList = homeMagazines.getListMagazineRes();
        // The flag is updated before the empty check, so it changes even when the carousel keeps
        // its previous items.
        showTryUseDialog = homeMagazines.isShowTryUseDialog();
        if (!com.jalletia.devring.g.b.a(newMagazineResList)) {
            magazineResList = newMagazineResList;
            List<Magazine> magazines = new ArrayList<>();
            for (MagazineRes magazine : magazineResList) {
                String expire = "";
                // An empty or missing expiry time leaves expire as "". Otherwise the time is
                // parsed and reformatted for display.
                if (!TextUtils.isEmpty(magazine.getExpireTime())) {
                    expire = TimeUtil.formatDateChinese(TimeUtil.parseDateTime(magazine.getExpireTime()));
                }
                // Integer flags count as true only when they equal 1. The label joins year and
                // month, so 2019 and 3 give "2019年3月".
                magazines.add(new Magazine(magazine.getCoverThumb(), magazine.getColorValue(),
                        magazine.getYears() + "年" + magazine.getMonth() + "月",
                        magazine.getProgressRate(),
                        magazine.getIsPaid() == 1,
                        magazine.getIsThereContent() == 1,
                        magazine.getIsTryuse() == 1,
                        magazine.getIsInPeriod() == 1,
                        expire,
                        magazine.getIsTrialBook() == 1));
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            magazineAdapter = new MagazineAdapter(magazines, mRvMagazine);
            mRvMagazine.setLayoutManager(manager);
            mRvMagazine.setAdapter(magazineAdapter);
            // Restores the page saved by onItemSelected, so the carousel reopens on the last
            // magazine selected.
            mRvMagazine.setCurrentPage(App.appComponent.getUserModel().getLastStudyIndex());
            mRvMagazine.setCurrentItemListener(new MagazineRecyclerView.CurrentItemListener() {
                @Override
                public void onItemSelected(int position, View itemView) {
                    App.appComponent.getUserModel().saveLastStudyIndex(position);
                }

                @Override
                public void onItemChanged(int position, View itemView) {
                    // Reads the field magazineResList when called, so a later reload changes what
                    // this listener indexes. Each change loads that item's background animation.
                    HomeActivity.super.presenter.loadAnimation(mLavBg,magazineResList.get(position).getAnimationFile());
                    // Trial books show a fixed label; other items show the date text of their
                    // MagazineView.
                    if (magazineResList.get(position).getIsTrialBook() == 1) {
                        mTvDate.setText("体验刊");
                    } else {
                        mTvDate.setText(((MagazineView)itemView).getDate());
                    }
                }
            });
        }
        // When a trial is offered, the content state waits for the help request to answer through
        // showHelp or showWarning.
        if (showTryUseDialog) {
            HomeActivity.super.presenter.loadHelpInfo();
        } else {
            loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
        }
    }

    @Override
    public void showError(String error) {
        hideLoading();
        // Moves the layout to the failed state and shows the message.
        loadLayout.setLayoutState(LoadLayout.STATE_FAILED);
        com.jalletia.devring.f.c.b.a(error);
    }

    @Override
    public void showHelp(HelpRes helpRes) {
        // The content state is set here or in showWarning when the help request was made, and in
        // showMagazines otherwise.
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
        this.helpRes=helpRes;
        // Shows the apply dialog as soon as its text arrives.
        showApplyTryUseDialog();
    }

    @Override
    public void showWarning(String warning) {
        // Reveals the content and does not show a dialog or the warning text.
        loadLayout.setLayoutState(LoadLayout.STATE_CONTENT);
    }

    @Override
    public void showHelpWithClick(HelpRes helpRes, MagazineItemClick event) {
        this.tryUseHelpRes=helpRes;
        hideLoading();
        showTryUseDialog(event);
    }

    @Override
    public void showInfo(String info) {
        hideLoading();
    }

    public void showApplyTryUseDialog() {
        // Does nothing while helpRes is null, for example when a magazine is tapped before any
        // help text has loaded.
        if (helpRes != null) {
            confirmDialog2.setDialogData(helpRes.getTitle(), helpRes.getContent(), "立即领取", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog2.dismiss();
                    // 领取免费试用刊
                    showLoading(false);
                    // The result of this request is not handled here; it is handled by the
                    // presenter's callback. showContent, for instance, shows a toast and reloads
                    // the magazines.
                    HomeActivity.super.presenter.loadBanners();
                }
            });
            confirmDialog2.show(getFragmentManager(), "applyTryUse");
        }
    }

    /**
     * Works in two steps. The first call, with no text cached, shows loading and passes the click
     * to the presenter. The presenter answers through showHelpWithClick, which calls this method
     * again, and that second call builds the dialog.
     */
    public void showTryUseDialog(final MagazineItemClick event) {
        if (tryUseHelpRes != null) {
            String str = Html.fromHtml(tryUseHelpRes.getContent()).toString();
            // The index is taken before the replacement, so the colour span starts where the first
            // "#date" began. For example, with "ab#date" and a 10-character expiry, the span
            // covers characters 2 to 12.
            int indexOf = str.indexOf("#date");
            String replace = str.replace("#date", event.getExpireTime());
            SpannableString spannableString = new SpannableString(replace);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7745"));
            spannableString.setSpan(colorSpan, indexOf, indexOf + event.getExpireTime().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog text is 14 on phones and 21 on tablets.
            float textSize = 14.f;
            if (DeviceUtil.isTablet(this)) {
                textSize = 21.f;
            }
            confirmDialog.setSpannableContent(spannableString, textSize, tryUseHelpRes.getTitle(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button opens the same magazine menu that bought items open.
                    confirmDialog.dismiss();
                    Intent intent = new Intent(HomeActivity.this, MagazineMenuActivity.class);
                    intent.putExtra("magazineId", magazineResList.get(event.getPosition()).getItemId());
                    intent.putExtra("magazineDate", event.getDate());
                    intent.putExtra("hasFunActivity", magazineResList.get(event.getPosition()).getHasFunActivity());
                    startActivity(intent);
                }
            });
            confirmDialog.show(getFragmentManager(), "confirm");
        } else {
            showLoading(false);
            HomeActivity.super.presenter.onMagazineClick(event);
        }
    }

    @Override
    public void showContent() {
        com.jalletia.devring.f.c.b.a("领取成功");
        HomeActivity.super.presenter.loadMagazines("");
    }

    @Override
    public void showSuccess(String success) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(success);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCheckFinished() {

    }

    @Override
    public void onUpdateAvailable(File file, final CheckUpdateRes res) {
        if (file != null) {
            // exist the update apk and install
            confirmDialog.setContent("最新版本的应用已准备就绪！", "立即安装", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    presenter.installApk();

                }
            });

            confirmDialog.show(getFragmentManager(), "confirm");

        } else {
            StringBuilder info = new StringBuilder("更新包大小：" + res.getFileSize() + "\n\n");
            String description = res.getUpgradePoint();
            // Change notes are separated by '^'. For example, "A^B" is shown as "A\nB\n" below the
            // size line.
            String[] updateDesc = description.split("\\^");
            for (String desc : updateDesc) {
                info.append(desc).append("\n");
            }
            upgradeDialog.setTitle("升级到新版本")
                    .setMessageStyle(info.toString(), 3, getResources().getColor(R.color.gray_a))
                    .setPositiveButton("立即更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            upgradeDialog.dismiss();
                            // This progress dialog can be closed, and closing it also cancels the
                            // download.
                            progressDialog.setContent("升级中");
                            progressDialog.setCloseEnabled(true);
                            progressDialog.setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    progressDialog.dismiss();
                                    presenter.cancelDownload();
                                }
                            });
                            progressDialog.show(getFragmentManager(), "download");
                            presenter.startDownload(res);
                        }
                    }).setNegativeButtonStyle("下次再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradeDialog.dismiss();
                }
            }, getResources().getColor(R.color.gray_a));
            upgradeDialog.show(getFragmentManager(), "version_update");
        }
    }

    @Override
    public void onUpdateForced(File file, CheckUpdateRes res) {
        if (file != null) {
            presenter.installApk();
        } else {
            StringBuilder update = new StringBuilder();
            String description = res.getUpgradePoint();
            String[] updateDesc = description.split("\\^");
            for (String desc : updateDesc) {
                update.append(desc).append("\n");
            }
            progressDialog.setTips(update.toString());
            progressDialog.setContent("正在升级中");
            progressDialog.setCloseEnabled(false);
            progressDialog.show(getFragmentManager(), "download");
            presenter.startDownload(res);
        }
    }

    @Override
    public void updateDownloadProgress(long downloadSize, long totalSize) {
        // The multiplication is done in long arithmetic before the division. For example, 512 of
        // 2048 bytes gives 25.
        int progress = (int) (downloadSize * 100 / totalSize);
        progressDialog.setContentText("正在升级中 ( " + progress + "% )");
        progressDialog.setProgress(progress);
    }

    @Override
    public void onDownloaded(File apkFile) {
        // The progress dialog closes first. The install starts only if the file exists on disk.
        progressDialog.dismiss();
        if (apkFile != null && apkFile.exists()) {
            presenter.installApk();
        } else {
            com.jalletia.devring.f.c.b.a("升级失败：下载出现异常");
        }
    }

    @Override
    public void showError3(String message) {

    }

    @Override
    public void showNotice(String url) {
        hideLoading();
        Intent intent = new Intent(HomeActivity.this, MallActivity.class);
        intent.putExtra("title", "课程资源");
        intent.putExtra("mallUrl", url);
        startActivity(intent);
    }

    @Override
    public void showTip(String tip) {
        hideLoading();
        com.jalletia.devring.f.c.b.a(tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 22 comes from the mall and reloads the magazines; code 23 comes from the user
        // center and refreshes the header.
        if (requestCode==22){
            HomeActivity.super.presenter.loadMagazines("");
        }
        if (requestCode==23){
            updateUserInfo();
        }
        // Every result, whatever its request code, is also passed to the update presenter so it
        // can follow up on the install-permission request.
        presenter.onInstallPermissionResult(requestCode, resultCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the update presenter is detached here; the base presenter is detached by BaseActivity.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
