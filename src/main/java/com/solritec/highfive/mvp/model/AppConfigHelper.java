/*
 * Supplies app-wide settings from three sources: the package manager, a store opened under the
 * name sp_config, and a set of named storage folders. Models in this package call getBaseUrl to
 * prefix each endpoint path they build. UpdateModel uses getUpdateApkPath as the folder for
 * downloaded installers. Nothing is cached, so each call reads the current value again.
 */
package com.solritec.highfive.mvp.model;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.c.a.b;

public class AppConfigHelper {

    Context context;

    b preferences;

    public AppConfigHelper(Context context) {
        this.context = context;
        // The store is opened once here, and every getter and setter below uses this same
        // instance.
        preferences = DevRing.h().a("sp_config");
    }

    public int getVersionCode() {
        // Starts at 1, so a failed package lookup still returns a usable version code instead of
        // 0.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public String getVersionName() {
        // Stays empty when the package lookup fails; FeedbackModel sends this value with every
        // feedback submission.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public String getUpdateApkPath() {
        // Each path getter runs the same two nested helper calls and returns the absolute path of
        // the result. The getters differ only in the fixed folder name they pass, here update_apk.
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "update_apk").getAbsolutePath();
    }

    public String getWordEvaluatePath() {
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "word_evaluate").getAbsolutePath();
    }

    public String getSentenceEvaluatePath() {
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "sentence_evaluate").getAbsolutePath();
    }

    public String getEvaluateMergePath() {
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "evaluate_merge").getAbsolutePath();
    }

    public String getStoryResourcePath() {
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "story_resource").getAbsolutePath();
    }

    public String getGameResourcePath() {
        return com.jalletia.devring.g.e.a(com.jalletia.devring.g.e.a(context),
                "game_resource").getAbsolutePath();
    }

    public void setDirected(boolean isDirected) {
        // Written under config_has_directed, the same key that isDirected reads with false as its
        // fallback argument.
        preferences.a("config_has_directed", isDirected);
    }

    public boolean isDirected() {
        return preferences.b("config_has_directed", false);
    }

    public boolean isDebugUrl() {
        return preferences.b("config_is_debug_url", false);
    }

    /**
     * The server's address, one setting for debug and production alike: the sp_config value
     * "config_server_url" when written, else the system property "highfive.server_url", else the
     * stand-in server on this machine. Read on every call. The trailing slash is required because
     * callers append paths like "sms/v1/codes".
     */
    public String getBaseUrl() {
        return preferences.b("config_server_url", System.getProperty("highfive.server_url", "http://127.0.0.1:8099/"));
    }

}
