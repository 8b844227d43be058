// Stand-in for the NIM SDK service com.netease.nimlib.sdk.uinfo.UserServiceObserve.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Registers (register true) or removes observers of profile changes.
 */
public class UserServiceObserve {

    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        Events.userInfoUpdate.register(observer, register);
    }
}
