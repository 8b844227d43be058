// Stand-in for the NIM SDK: the stored form of a TeamMember (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.Map;

/**
 * One member of a team, as read from the seed file (a team's "members") and changed by
 * TeamService.
 */
public final class MemberImpl implements TeamMember {

    public String tid;
    public String account;
    public TeamMemberType type = TeamMemberType.Normal;
    public String nick;
    public boolean mute;
    /** When a mute for some minutes ends (NimServer.clock ms); 0 while it has no end. */
    public long muteUntil;
    public Map<String, Object> extension = new HashMap<>();

    MemberImpl() {
    }

    public MemberImpl(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public String getTeamNick() {
        return nick;
    }

    @Override
    public boolean isMute() {
        return mute && (muteUntil == 0 || NimServer.clock() < muteUntil);
    }

    @Override
    public Map<String, Object> getExtension() {
        return new HashMap<>(extension);
    }
}
