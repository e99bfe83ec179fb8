/*
 * Declares the application-level objects that other code asks for through these getters, such as
 * the user model, video cache server, speech evaluator, sound player and push manager. In
 * AppComponentImpl each object is built on the first call, and later calls on the same component
 * return that same object.
 */
package com.solritec.highfive.di.app;

import com.solritec.highfive.mvp.model.AppConfigHelper;
import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.SoundPlayer;
import com.solritec.highfive.mvp.model.UserManager;
import com.solritec.highfive.mvp.view.widget.magazine.MagazineStyle;
import com.solritec.highfive.util.CountDownManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.iflytek.cloud.SpeechEvaluator;

/**
 * 业务层的组件中心
 */
public interface AppComponent {
    CountDownManager getCountDownManager();

    /**
     * 返回个人用户信息模型
     */
    UserManager getUserModel();

    MagazineStyle getMagazineStyle();

    /**
     * 用于视频缓存的服务
     */
    HttpProxyCacheServer getProxyCacheServer();

    /**
     * 声音评测控制器
     */
    SpeechEvaluator getSpeechEvaluator();

    AppConfigHelper getAppConfigHelper();

    SoundPlayer getSoundPlayer();

    PushManager getPushManager();
}
