// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.StatusCode.
package com.netease.nimlib.sdk;

/**
 * Online status of the account, sent to AuthServiceObserver.observeOnlineStatus: LOGINED after a
 * login, UNLOGIN after a logout, KICKOUT or FORBIDDEN when the server (NimServer.kick) ends it.
 */
public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT, FORBIDDEN
}
