/*
 * Holds one UpdateApk row pairing a version code with an APK path string, through a full
 * constructor, a no-arg constructor and plain accessors.
 */
package com.solritec.highfive.mvp.model.entity.table;

/**
 * UpdateApk 表（已下载的安装包），以 versionCode 为主键
 */
public class UpdateApk {
    /**
     * Boxed Long, null until set under the no-arg constructor.
     */
    private Long versionCode;
    private String apkPath;

    public UpdateApk(Long versionCode, String apkPath) {
        this.versionCode = versionCode;
        this.apkPath = apkPath;
    }

    public UpdateApk() {
    }

    public Long getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
