package com.pelrevel.nim.api.result.entity;

/**
 * The user's invite poster: the invitation link its QR code carries.
 */
public class UserPosterEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
