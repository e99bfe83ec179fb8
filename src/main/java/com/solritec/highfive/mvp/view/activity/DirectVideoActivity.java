/*
 * Plays the bundled direct.mp4 asset and then moves on to LoginRegisterActivity, either when the
 * start button is tapped or when a CommonEvent of type 13 arrives on the event bus. initView wraps
 * the asset descriptor in a LinkedHashMap under URL_KEY_DEFAULT and installs SystemMediaPlayer as
 * the player's media interface. It then starts playback and posts one delayed retry on handler.
 * onDestroy releases all players and clears pending handler work.
 */
package com.solritec.highfive.mvp.view.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.solritec.highfive.R;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.view.activity.base.BaseActivity;
import com.solritec.highfive.mvp.view.widget.jzvideo.HighFiveBlankVideo;
import com.solritec.highfive.mvp.view.widget.jzvideo.SystemMediaPlayer;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.LinkedHashMap;

public class DirectVideoActivity extends BaseActivity {

    @BindView(R.id.jzp_direct)
    HighFiveBlankVideo mJzpDirect;
    /**
     * A single-element array holding the asset map, which is passed to setUp.
     */
    Object[] sources;
    PlaybackHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handler = new PlaybackHandler();
        LinkedHashMap<String, AssetFileDescriptor> map = new LinkedHashMap<>();
        try {
            // If openFd throws, the stack trace is printed and setup goes on with an empty map.
            map.put("URL_KEY_DEFAULT", getAssets().openFd("direct.mp4"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        sources = new Object[]{map};
        // The media interface is installed through a static setter before setUp and startVideo are
        // called.
        JZVideoPlayer.setMediaInterface(new SystemMediaPlayer());
        mJzpDirect.setUp(sources, 0, 0, "");
        mJzpDirect.startVideo();
        // Runs one second after setup, and calls startVideo() again only while currentState is 7.
        // onDestroy removes it if the activity ends first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mJzpDirect.currentState == 7)
                    mJzpDirect.startVideo();
            }
        }, 1000);
    }

    @OnClick(R.id.btn_start)
    public void onClick() {
        // finish() removes this screen from the back stack, so pressing back on the login screen
        // does not return to the video.
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The audio service is taken from the application context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onVideoComplete(CommonEvent event) {
        // This event and the start button are two independent paths to the same result: open
        // LoginRegisterActivity and finish.
        if (event.getType() == 13) {
            startActivity(new Intent(this, LoginRegisterActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released here, which covers mJzpDirect.
        JZVideoPlayer.releaseAllVideos();
        if (handler != null) {
            // A null token removes every pending callback, including the delayed retry posted in
            // initView.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private static class PlaybackHandler extends Handler{

    }
}
