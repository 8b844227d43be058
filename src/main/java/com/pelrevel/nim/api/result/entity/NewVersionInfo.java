package com.pelrevel.nim.api.result.entity;

/**
 * The answer of the update check: the newest version (code and name) and appUrl, the download URL
 * of its package.
 */
public class NewVersionInfo {

    private String appUrl;
    private int versionCode;
    private String versionName;

    public String getAppUrl() {
        return appUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
