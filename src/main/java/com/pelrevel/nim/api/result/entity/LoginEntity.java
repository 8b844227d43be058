package com.pelrevel.nim.api.result.entity;

/**
 * The answer of a login: the session token and the user's profile.
 */
public class LoginEntity {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
