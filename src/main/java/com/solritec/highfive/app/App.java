package com.solritec.highfive.app;

import android.app.Application;

import com.solritec.highfive.ActivitySubscriberIndex;
import com.solritec.highfive.di.app.AppComponent;
import com.solritec.highfive.di.app.AppComponentImpl;
import com.solritec.highfive.di.providers.AppModule;
import com.solritec.highfive.mvp.model.PushManager;
import com.solritec.highfive.mvp.model.db.GreenDBManager;
import com.jalletia.devring.a_2;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up the framework (server address, auth headers, database, activity
 * callbacks), the EventBus with the activities' subscriber index, the app component and push.
 */
public class App extends Application {

    /**
     * The app-wide component; screens and models reach the shared helpers through it.
     */
    public static AppComponent appComponent;

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The default bus looks subscribers up in the generated index first.
        EventBus.builder().addIndex(new ActivitySubscriberIndex()).installDefaultEventBus();

        a_2.init(this);
        appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();

        // Relative api/ paths resolve against the server address; every request carries the
        // client type and, once logged in, the Authorization header.
        a_2.i().a(appComponent.getAppConfigHelper().getBaseUrl());
        a_2.i().a(appComponent.getUserModel().getAuthHeaders());
        a_2.configureDB(new GreenDBManager());
        a_2.create();

        PushManager pushManager = appComponent.getPushManager();
        pushManager.registerPush();
        pushManager.registerVendorChannels();
    }
}
