// Stand-in for the NIM SDK service com.netease.nimlib.sdk.auth.AuthServiceObserver.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.server.Events;

import java.util.List;

/**
 * Registers (register true) or removes observers of the login state.
 */
public class AuthServiceObserver {

    /** Every status change: LOGINED, UNLOGIN, KICKOUT, FORBIDDEN. */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        Events.onlineStatus.register(observer, register);
    }

    /** Other devices of the account: there are none, so the observer is never called. */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
    }

    /** BEGIN_SYNC then SYNC_COMPLETED on each login. */
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        Events.loginSync.register(observer, register);
    }
}
