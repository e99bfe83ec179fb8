/*
 * Builds the app-level objects that the Factory classes in this package hand to Dagger. Most
 * methods just call a constructor. createMagazineView sizes a MagazineStyle from the screen's long
 * side, createHttpProxyCacheServer builds a video cache server with a 1 GiB limit, and
 * createSpeechEvaluator configures a SpeechEvaluator for English evaluation. No create method
 * keeps what it returns, so any reuse is decided by the caller.
 */
package com.solritec.highfive.di.providers;

import android.content.Context;

import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineStyle;
import com.solritec.highfive.util.CountDownManager;
import com.solritec.highfive.util.DeviceUtil;
import com.danikula.videocache.HttpProxyCacheServer;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechEvaluator;

public class AppModule {

    /**
     * Set once by the constructor and returned by getContext. The create methods that need a
     * context take one as a parameter instead of reading this field.
     */
    Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    /**
     * Despite its name, this returns a new CountDownManager. ConfigFactory serves it.
     */
    CountDownManager createConfig() {
        return new CountDownManager();
    }

    UserManager createUserManager() {
        return new UserManager();
    }

    AppConfigHelper createAppConfigHelper(Context context) {
        return new AppConfigHelper(context);
    }

    MagazineStyle createMagazineView(Context context) {
        MagazineStyle style = new MagazineStyle();
        // 尺寸按屏幕长边计算
        int longSide = DeviceUtil.getScreenLongSide(context);
        // Example with a long side of 1920: 1920 * 0.06 * 0.5 = 57.6, truncated to 57, which
        // becomes the radius. Right is 1920 / 4 - 57 = 423, and bottom is (int) (423 * 1.4) = 592.
        int left = (int) ((double) longSide * 0.06d * 0.5d);
        int right = longSide / 4 - left;
        style
                .setLeft(4)
                .setTop(2)
                .setRadius(left)
                .setRight(right)
                .setBottom((int) (right * 1.4))
                .setBorderWidth(500);
        return style;
    }

    HttpProxyCacheServer createHttpProxyCacheServer(Context context) {
        // The limit is 1024 * 1024 * 1024 = 1073741824 bytes (1 GiB), which still fits in an int.
        // One more doubling would overflow the int arithmetic.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .cacheDirectory(com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context), "video_cache"))
                .build();
    }

    SpeechEvaluator createSpeechEvaluator(Context context) {
        // 使用SpeechEvaluator初始化评测对象
        SpeechEvaluator mIse = SpeechEvaluator.createEvaluator(context, null);
        // 设置评测语种
        mIse.setParameter(SpeechConstant.LANGUAGE, "en_us");
        //设置评测文本编码
        mIse.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        // 设置静默时间，静默时间超过该时间，引擎不再识别，停止录音
        mIse.setParameter(SpeechConstant.VAD_BOS, "3000");
        // Trailing silence limit, passed like every other parameter as a string rather than a
        // number.
        mIse.setParameter(SpeechConstant.VAD_EOS, "2000");
        // 设置最大录音时间
        mIse.setParameter(SpeechConstant.SPEECH_TIMEOUT, "15000");
        // 设置评测级别
        mIse.setParameter(SpeechConstant.RESULT_LEVEL, "complete");
        // Audio is recorded as WAV at a 16000 Hz sample rate.
        mIse.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIse.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
        return mIse;
    }

    SoundPlayer createSoundPlayer() {
        return new SoundPlayer();
    }

    PushManager createPushManager(Context context) {
        return new PushManager(context);
    }
}
