package com.pelrevel.nim.api.result.entity;

/**
 * The answer of the update check; appUrl is the download URL of the new package.
 */
public class CheckUpdateInfo2 {

    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
