/*
 * Splash screen that also receives the tap on a push notification. On creation it binds its views,
 * builds the storage-permission dialog, takes any push message passed in, asks for read and write
 * storage permissions, and queues the raw splash video. Playback starts only once the permission
 * callback reports a grant. When the video finishes, startNextActivity goes to HomeActivity
 * (logged in, carrying pushMessage), to LoginRegisterActivity, or on first run to
 * DirectVideoActivity. The fields goToSettings and wasPaused carry state between the permission
 * callbacks, the dialog buttons and the pause/resume cycle.
 */
package com.solritec.highfive.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solritec.highfive.R;
import com.solritec.highfive.app.App;
import com.solritec.highfive.mvp.model.entity.PushMessage;
import com.solritec.highfive.mvp.view.widget.CustomerVideoView;
import com.solritec.highfive.mvp.view.widget.dialog.ConfirmDialog;
import com.solritec.highfive.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页,继承友盟的推送点击Activity,在这里接收推送消息
 */

public class WelcomeActivity extends UmengNotifyClickActivity implements com.jalletia.devring.a.a.f {

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer; // 背景布局
    @BindView(R.id.vv_start)
    CustomerVideoView mVvStart; // 视频播放

    /**
     * Created once in initPermissionDialog and shown again by both refusal callbacks, so it has to
     * exist before the first permission request runs.
     */
    ConfirmDialog permissionDialog;

    /**
     * Stays null unless onMessage or the "pushMessage" extra sets it. Only the logged-in branch of
     * startNextActivity forwards it.
     */
    PushMessage pushMessage;

    /**
     * Set false by callback b and true by callback c just before the dialog is shown. The dialog's
     * confirm button reads it to pick between the devring helper and another permission request.
     */
    boolean goToSettings;

    /**
     * Set in onPause and cleared in onResume only after playback restarts with permissions held.
     * Because it starts false, the first onResume never starts the video.
     */
    boolean wasPaused;

    /**
     * 接收推送的消息
     *
     * @param intent intent
     */
    @Override
    public void onMessage(Intent intent) {

        // A null intent is ignored entirely, and super.onMessage is not called for it.
        if (intent != null) {
            super.onMessage(intent);

            String message = intent.getStringExtra("body");

            UMessage msg;
            try {

                // If the "body" string is not valid JSON, the exception is printed and msg becomes
                // null. That null is still passed to parsePushMessage, which then decides the
                // result for unreadable bodies.
                msg = new UMessage(new JSONObject(message));

            } catch (JSONException e) {
                e.printStackTrace();
                msg = null;
            }

            // Overwrites any message taken from the launch intent, possibly with null.
            pushMessage = App.appComponent.getPushManager().parsePushMessage(msg);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, with this activity passed to DeviceUtil.finishIfLauncher.
        DeviceUtil.finishIfLauncher(this);
        // getLayoutId returns a real layout here, so ButterKnife binds mRlContainer and mVvStart.
        // This has to happen before initVideo, which uses mVvStart.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        // 初始化权限Dialog
        initPermissionDialog(savedInstanceState);
        //初始化播放，获取存储权限
        initVideo(savedInstanceState);

        // The dialog is built before initVideo because initVideo asks for permissions, and the
        // refusal callbacks show permissionDialog. Reversing these two steps would let a callback
        // find the dialog still null.
        setVideoCompletionListener();

        com.jalletia.devring.g.a_2.b().a(true).a(this).d();

        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * 窗口获得焦点后延迟200毫秒再设置一次界面栏
     *
     * @param hasFocus hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {

            // The Handler is created on the main thread, so the runnable runs there 200 ms after
            // focus is gained.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.jalletia.devring.g.a_2.c().a(true).a(WelcomeActivity.this).d();
                }
            }, 200);
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    protected void initPermissionDialog(Bundle savedInstanceState) {
        permissionDialog = new ConfirmDialog();
        permissionDialog.setContentAndClose(getString(R.string.storage_permission), getString(R.string.go_permission), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button dismisses the dialog first, then uses goToSettings to choose
                // the next step. Cancel dismisses the dialog and finishes the activity, which
                // leaves the splash without going to any next screen.
                permissionDialog.dismiss();
                if (goToSettings) {
                    com.jalletia.devring.g.k.a(WelcomeActivity.this);
                } else {
                    requestStoragePermissions();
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

    protected void initVideo(Bundle savedInstanceState) {

        //接收消息界面跳转过来的
        Serializable serializable = getIntent().getSerializableExtra("pushMessage");
        // A notification screen can pass a message as the "pushMessage" extra. A value that is not
        // a PushMessage would fail the cast with ClassCastException.
        if (serializable != null) {
            pushMessage = (PushMessage) serializable;
        }
        // Playback is started only from the grant callback below, so until permissions are granted
        // the video stays idle.
        requestStoragePermissions();
        //使用VideoView播放视频
        mVvStart.setVideoURI(Uri.parse("android.resource://" +
                getPackageName() + "/raw/splash"));
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermissions() {
        // Callback a handles a grant: it clears the video background (colour 0 is fully
        // transparent) and starts playback. Callbacks b and c both show the permission dialog,
        // differing only in the goToSettings value they set first.
        com.jalletia.devring.a_2.m().a(this, new com.jalletia.devring.f.b.a_2() {
            @Override
            public void a(String permission) {
                //设置视频背景透明
                mVvStart.setBackgroundColor(0);
                //启动视频开始播放
                mVvStart.start();
            }

            @Override
            public void b(String permission) {
                goToSettings = false;
                permissionDialog.show(getFragmentManager(), "permission");
            }

            @Override
            public void c(String permission) {
                goToSettings = true;
                permissionDialog.show(getFragmentManager(), "permission");
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);


    }

    /**
     * 跳转页面
     */
    public void startNextActivity() {

        // There are three outcomes. Logged in goes to Home with the push message. Not logged in
        // but with the intro already seen goes to login/register. Otherwise the intro flag is set
        // and DirectVideoActivity opens. Every branch finishes this activity, so back never
        // returns to the splash.
        if (App.appComponent.getUserModel().isLoggedIn()) {
            //已登录直接跳转到主界面
            Intent intent1 = new Intent(WelcomeActivity.this, HomeActivity.class);
            //携带推送消息
            intent1.putExtra("pushMessage", pushMessage);
            startActivity(intent1);
            finish();

        } else {

            if (App.appComponent.getAppConfigHelper().isDirected()) {

                //没登录,已播放过视频
                Intent intent2 = new Intent(WelcomeActivity.this, LoginRegisterActivity.class);
                startActivity(intent2);
                finish();

            } else {
                //标记为播放过
                App.appComponent.getAppConfigHelper().setDirected(true);
                Intent intent = new Intent(WelcomeActivity.this, DirectVideoActivity.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 123 triggers a new permission request; other results are ignored.
        if (requestCode == 123) {

            requestStoragePermissions();
        }
    }

    /**
     * 设置视频播放结束界面跳转
     */
    protected void setVideoCompletionListener() {
        // Navigation happens only when the video completes, so if the permissions are refused the
        // user stays on this screen until a dialog button is pressed.
        mVvStart.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startNextActivity();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The flag lets onResume tell a return from the background apart from the first resume.
        wasPaused = true;
        mVvStart.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (wasPaused) {
            // Playback resumes only when both permissions are granted. Otherwise wasPaused stays
            // true, so a later resume tries again.
            if (hasStoragePermissions()) {
                mVvStart.start();
                wasPaused = false;
            }
        }
    }

    private boolean hasStoragePermissions() {
        // Both read and write must be granted; either one alone returns false.
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Always returns false.
     */
    @Override
    public boolean j_() {
        return false;
    }

    /**
     * 重写系统回退键点击事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed by returning true, so the system back action never runs; the devring
        // call is made instead.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                com.jalletia.devring.a_2.l().d();

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 音频服务改从ApplicationContext获取
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every service name except AUDIO_SERVICE falls through to the wrapped base context. For
        // AUDIO_SERVICE the application context's instance is returned in place of one tied to
        // this activity.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the video player. The field is then nulled, and the guard skips
        // this step when the view is already null.
        if (mVvStart != null) {
            mVvStart.stopPlayback();
            mVvStart = null;
        }
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean d() {
        return false;
    }
}
