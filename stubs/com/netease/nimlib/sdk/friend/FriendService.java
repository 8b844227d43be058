// Stand-in for the NIM SDK service com.netease.nimlib.sdk.friend.FriendService (see server.NimServer).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged-in account's friends (both sides of a friendship), blacklist and message
 * notification switches. Changes tell the friend observers.
 */
public class FriendService {

    public List<String> getFriendAccounts() {
        return new ArrayList<>(NimServer.friendsOf(NimServer.account()).keySet());
    }

    /** The friend with its alias, or null when not a friend. */
    public Friend getFriendByAccount(String account) {
        return isMyFriend(account) ? new Friend(account, NimServer.friendsOf(NimServer.account()).get(account)) : null;
    }

    public boolean isMyFriend(String account) {
        return NimServer.friendsOf(NimServer.account()).containsKey(account);
    }

    /**
     * DIRECT_ADD makes both friends at once. VERIFY_REQUEST only sends a request (nobody answers
     * it here).
     */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String me = NimServer.account();
        if (me == null || !NimServer.users.containsKey(data.getAccount())) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        if (data.getVerifyType() == VerifyType.DIRECT_ADD && !isMyFriend(data.getAccount())) {
            NimServer.friendsOf(me).put(data.getAccount(), null);
            NimServer.friendsOf(data.getAccount()).put(me, null);
            changed(data.getAccount(), true);
        }
        return Result.ok(null);
    }

    /** Ends the friendship on both sides. */
    public InvocationFuture<Void> deleteFriend(String account) {
        if (!isMyFriend(account)) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        NimServer.friendsOf(NimServer.account()).remove(account);
        NimServer.friendsOf(account).remove(NimServer.account());
        changed(account, false);
        return Result.ok(null);
    }

    /** Sets the name the account shows for a friend (null or "" removes it). */
    public InvocationFuture<Void> setAlias(String account, String alias) {
        if (!isMyFriend(account)) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        NimServer.friendsOf(NimServer.account()).put(account, alias == null || alias.isEmpty() ? null : alias);
        changed(account, true);
        return Result.ok(null);
    }

    private static void changed(String account, boolean added) {
        List<String> one = Collections.singletonList(account);
        List<String> none = Collections.emptyList();
        Events.friendChanged.fire(added ? new FriendChangedNotify(one, none) : new FriendChangedNotify(none, one));
    }

    public List<String> getBlackList() {
        return new ArrayList<>(NimServer.blackListOf(NimServer.account()));
    }

    public boolean isInBlackList(String account) {
        return NimServer.blackListOf(NimServer.account()).contains(account);
    }

    /** Messages from a blacklisted account no longer reach the logged-in account. */
    public InvocationFuture<Void> addToBlackList(String account) {
        if (NimServer.blackListOf(NimServer.account()).add(account)) {
            Events.blackListChanged.fire(new BlackListChangedNotify(Collections.singletonList(account),
                    Collections.<String>emptyList()));
        }
        return Result.ok(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        if (NimServer.blackListOf(NimServer.account()).remove(account)) {
            Events.blackListChanged.fire(new BlackListChangedNotify(Collections.<String>emptyList(),
                    Collections.singletonList(account)));
        }
        return Result.ok(null);
    }

    /** Whether messages from the account notify (true unless switched off). */
    public boolean isNeedMessageNotify(String account) {
        return !NimServer.muteListOf(NimServer.account()).contains(account);
    }

    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        boolean changed = notify ? NimServer.muteListOf(NimServer.account()).remove(account)
                : NimServer.muteListOf(NimServer.account()).add(account);
        if (changed) {
            Events.muteListChanged.fire(new MuteListChangedNotify(account, !notify));
        }
        return Result.ok(null);
    }
}
