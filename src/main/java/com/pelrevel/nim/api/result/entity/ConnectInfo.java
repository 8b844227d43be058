package com.pelrevel.nim.api.result.entity;

/**
 * The raw white/black list answer; only returnCode "0000" lets it be cached.
 */
public class ConnectInfo {

    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
