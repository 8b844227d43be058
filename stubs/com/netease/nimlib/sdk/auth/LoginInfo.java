// Stand-in for the NIM SDK class com.netease.nimlib.sdk.auth.LoginInfo.
package com.netease.nimlib.sdk.auth;

/**
 * IM account and token to log in with.
 */
public class LoginInfo {

    final String account;
    final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
