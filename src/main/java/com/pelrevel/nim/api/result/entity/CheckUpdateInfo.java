package com.pelrevel.nim.api.result.entity;

/**
 * One row of the version list; updateAddress is the download URL of the new package.
 */
public class CheckUpdateInfo {

    private String updateAddress;

    public String getUpdateAddress() {
        return updateAddress;
    }
}
