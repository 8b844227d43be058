// Stand-in for the NIM SDK: the observers of every observe service (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Observer lists behind the *ServiceObserve classes; the services fire them on each change that
 * concerns the logged-in account.
 */
public final class Events {

    public static final Observers<StatusCode> onlineStatus = new Observers<>();
    public static final Observers<LoginSyncStatus> loginSync = new Observers<>();

    public static final Observers<List<IMMessage>> receiveMessage = new Observers<>();
    public static final Observers<IMMessage> msgStatus = new Observers<>();
    public static final Observers<IMMessage> revokeMessage = new Observers<>();
    /** A session whose history the account cleared: its key (NimServer.key). */
    public static final Observers<String> historyCleared = new Observers<>();
    public static final Observers<List<RecentContact>> recentContact = new Observers<>();
    public static final Observers<RecentContact> recentContactDeleted = new Observers<>();
    public static final Observers<BroadcastMessage> broadcast = new Observers<>();

    public static final Observers<List<Team>> teamUpdate = new Observers<>();
    public static final Observers<Team> teamRemove = new Observers<>();
    public static final Observers<List<TeamMember>> memberUpdate = new Observers<>();
    public static final Observers<List<TeamMember>> memberRemove = new Observers<>();

    public static final Observers<List<NimUserInfo>> userInfoUpdate = new Observers<>();
    public static final Observers<FriendChangedNotify> friendChanged = new Observers<>();
    public static final Observers<BlackListChangedNotify> blackListChanged = new Observers<>();
    public static final Observers<MuteListChangedNotify> muteListChanged = new Observers<>();

    private Events() {
    }

    static void clear() {
        for (Observers<?> observers : new Observers<?>[] {onlineStatus, loginSync,
                receiveMessage, msgStatus, revokeMessage, historyCleared, recentContact,
                recentContactDeleted, broadcast, teamUpdate, teamRemove, memberUpdate, memberRemove,
                userInfoUpdate, friendChanged, blackListChanged, muteListChanged}) {
            observers.clear();
        }
    }
}
