package com.pelrevel.nim.api.result.entity;

/**
 * The upload token for the file store and the address uploaded files are served from.
 */
public class QNYInfo {

    private String address;
    private String upToken;

    public String getAddress() {
        return address;
    }

    public String getUpToken() {
        return upToken;
    }
}
