package com.pelrevel.nim.api.result.entity;

/**
 * The user's invite poster: the invitation code and the link its QR code carries.
 */
public class UserPosterEntity {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
