// Stand-in for the NIM SDK service com.netease.nimlib.sdk.auth.AuthService (see server.NimServer).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.Result;

/**
 * Logs the IM account in and out. Any non-empty account and token log in.
 */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.account) || isEmpty(info.token)) {
            return Result.fail(ResponseCode.RES_INVALID);
        }
        NimServer.login(info.account);
        return Result.ok(info);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public void logout() {
        NimServer.logout();
    }
}
