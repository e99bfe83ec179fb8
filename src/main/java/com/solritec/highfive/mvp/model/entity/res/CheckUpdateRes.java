/*
 * Apart from versionCode and type, every field is read-only. All fields except type are strings,
 * so versionCode and fileSize need parsing before any numeric comparison.
 */
package com.solritec.highfive.mvp.model.entity.res;

/**
 * Version check answer. type: 0 none, 1 normal, 2 forced. upgradePoint holds lines separated by "^".
 */
public class CheckUpdateRes {
    private String versionCode;
    private int type;
    private String appUrl;
    private String fileName;
    private String fileSize;
    /**
     * Kept as one string; splitting on "^" is left to the caller, e.g. "a^b" gives two lines.
     */
    private String upgradePoint;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }
}
