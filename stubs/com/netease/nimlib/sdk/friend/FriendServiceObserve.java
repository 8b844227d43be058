// Stand-in for the NIM SDK service com.netease.nimlib.sdk.friend.FriendServiceObserve.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.server.Events;

/**
 * Registers (register true) or removes observers of the logged-in account's friend lists.
 */
public class FriendServiceObserve {

    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        Events.friendChanged.register(observer, register);
    }

    public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
        Events.blackListChanged.register(observer, register);
    }

    public void observeMuteListChangedNotify(Observer<MuteListChangedNotify> observer, boolean register) {
        Events.muteListChanged.register(observer, register);
    }
}
