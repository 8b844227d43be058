// Stand-in for the NIM SDK service com.netease.nimlib.sdk.team.TeamService (see server.NimServer).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.MemberImpl;
import com.netease.nimlib.sdk.server.NimServer;
import com.netease.nimlib.sdk.server.Result;
import com.netease.nimlib.sdk.server.TeamImpl;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teams, their members and roles, as the logged-in account sees and changes them. Changes need
 * the role the team asks for (RES_FORBIDDEN otherwise) and tell the team observers.
 */
public class TeamService {

    /** The teams the account is in. */
    public List<Team> queryTeamListBlock() {
        List<Team> list = new ArrayList<>();
        for (TeamImpl team : NimServer.teams.values()) {
            if (team.isMyTeam()) {
                list.add(team);
            }
        }
        return list;
    }

    /** Any team by id, or null. */
    public Team queryTeamBlock(String tid) {
        return NimServer.teams.get(tid);
    }

    /** Any team by id; RES_TEAM_NOT_FOUND when there is none. */
    public InvocationFuture<Team> searchTeam(String tid) {
        Team team = NimServer.teams.get(tid);
        return team == null ? Result.<Team>fail(ResponseCode.RES_TEAM_NOT_FOUND) : Result.ok(team);
    }

    public List<TeamMember> queryMemberListBlock(String tid) {
        TeamImpl team = NimServer.teams.get(tid);
        return team == null ? new ArrayList<TeamMember>() : new ArrayList<TeamMember>(team.members);
    }

    public TeamMember queryTeamMemberBlock(String tid, String account) {
        TeamImpl team = NimServer.teams.get(tid);
        return team == null ? null : team.member(account);
    }

    /**
     * Joins at once when the team is Free; Apply answers RES_TEAM_APPLY_SENT (the owner and
     * managers get the application), Private RES_TEAM_PRIVATE, a member RES_TEAM_ALREADY_IN.
     */
    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        int code = NimServer.applyJoinTeam(NimServer.account(), tid);
        return code == ResponseCode.RES_SUCCESS ? Result.ok(NimServer.teams.get(tid)) : Result.<Team>fail(code);
    }

    /** Owner or manager: lets the applicant in; the application is marked passed. */
    public InvocationFuture<Void> passApply(String tid, String account) {
        return answerApply(tid, account, SystemMessageStatus.passed);
    }

    /** Owner or manager: turns the application down; the applicant stays out. */
    public InvocationFuture<Void> rejectApply(String tid, String account, String reason) {
        return answerApply(tid, account, SystemMessageStatus.declined);
    }

    /**
     * Answers the account's open applications to the team that the logged-in account holds (each
     * one is shared by all the managers who got it).
     */
    private static InvocationFuture<Void> answerApply(String tid, String account, SystemMessageStatus answer) {
        TeamImpl team = NimServer.teams.get(tid);
        if (!allowed(team, false)) {
            return fail(team);
        }
        List<SystemMessage> open = new ArrayList<>();
        for (SystemMessage message : NimServer.systemMessagesOf(NimServer.account())) {
            if (message.getTargetId().equals(tid) && message.getFromAccount().equals(account)
                    && message.getStatus() == SystemMessageStatus.init) {
                open.add(message);
            }
        }
        if (open.isEmpty()) {
            return Result.fail(ResponseCode.RES_NOT_FOUND);
        }
        for (SystemMessage message : open) {
            message.setStatus(answer);
        }
        if (answer == SystemMessageStatus.passed && team.member(account) == null) {
            NimServer.join(team, Collections.singletonList(account));
        }
        return Result.ok(null);
    }

    /**
     * Invites accounts (managers only unless the invite mode is All). Without
     * NoAuthentication they still have to agree, so nobody joins yet. Answers the joined accounts.
     */
    public InvocationFuture<List<String>> addMembers(String tid, List<String> accounts) {
        TeamImpl team = NimServer.teams.get(tid);
        if (!allowed(team, team != null && team.inviteMode == TeamInviteModeEnum.All)) {
            return fail(team);
        }
        List<String> joined = new ArrayList<>();
        if (team.beInviteMode == TeamBeInviteModeEnum.NoAuthentication) {
            for (String account : accounts) {
                if (team.member(account) == null) {
                    joined.add(account);
                }
            }
            NimServer.join(team, joined);
        }
        return Result.ok(joined);
    }

    /** Leaves the team; the owner cannot. */
    public InvocationFuture<Void> quitTeam(String tid) {
        TeamImpl team = NimServer.teams.get(tid);
        MemberImpl me = team == null ? null : team.member(NimServer.account());
        if (me == null || me.type == TeamMemberType.Owner) {
            return fail(team);
        }
        team.members.remove(me);
        Events.teamRemove.fire(team);
        return Result.ok(null);
    }

    /** The owner removes anyone but itself, a manager removes normal members. */
    public InvocationFuture<Void> removeMember(String tid, String account) {
        TeamImpl team = NimServer.teams.get(tid);
        MemberImpl member = team == null ? null : team.member(account);
        if (member == null || !outranks(team, member)) {
            return fail(team);
        }
        team.members.remove(member);
        Events.memberRemove.fire(Collections.<TeamMember>singletonList(member));
        Events.teamUpdate.fire(Collections.<Team>singletonList(team));
        return Result.ok(null);
    }

    /** Owner only: makes members managers. Answers the changed members. */
    public InvocationFuture<List<TeamMember>> addManagers(String tid, List<String> accounts) {
        return setRole(tid, accounts, TeamMemberType.Manager);
    }

    /** Owner only: makes managers normal members again. Answers the changed members. */
    public InvocationFuture<List<TeamMember>> removeManagers(String tid, List<String> accounts) {
        return setRole(tid, accounts, TeamMemberType.Normal);
    }

    private static InvocationFuture<List<TeamMember>> setRole(String tid, List<String> accounts, TeamMemberType type) {
        TeamImpl team = NimServer.teams.get(tid);
        MemberImpl me = team == null ? null : team.member(NimServer.account());
        if (me == null || me.type != TeamMemberType.Owner) {
            return fail(team);
        }
        List<TeamMember> changed = new ArrayList<>();
        for (String account : accounts) {
            MemberImpl member = team.member(account);
            if (member != null && member.type != TeamMemberType.Owner) {
                member.type = type;
                changed.add(member);
            }
        }
        Events.memberUpdate.fire(changed);
        return Result.ok(changed);
    }

    /** Mutes or unmutes one member that the account outranks. */
    public InvocationFuture<Void> muteTeamMember(String tid, String account, boolean mute) {
        TeamImpl team = NimServer.teams.get(tid);
        MemberImpl member = team == null ? null : team.member(account);
        if (member == null || !outranks(team, member)) {
            return fail(team);
        }
        member.mute = mute;
        member.muteUntil = 0;
        Events.memberUpdate.fire(Collections.<TeamMember>singletonList(member));
        return Result.ok(null);
    }

    /** Owner or manager: lets only managers speak (mute true) or everyone again. */
    public InvocationFuture<Void> muteAllTeamMember(String tid, boolean mute) {
        TeamImpl team = NimServer.teams.get(tid);
        if (!allowed(team, false)) {
            return fail(team);
        }
        team.allMute = mute;
        Events.teamUpdate.fire(Collections.<Team>singletonList(team));
        return Result.ok(null);
    }

    /**
     * Sets one team field (managers only unless the update mode is All); the value is a String,
     * or the field's enum.
     */
    public InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, Serializable value) {
        TeamImpl team = NimServer.teams.get(tid);
        if (!allowed(team, team != null && team.updateMode == TeamUpdateModeEnum.All)) {
            return fail(team);
        }
        switch (field) {
            case Name:
                team.name = (String) value;
                break;
            case Introduce:
                team.introduce = (String) value;
                break;
            case Extension:
                team.extension = (String) value;
                break;
            case VerifyType:
                team.verifyType = (VerifyTypeEnum) value;
                break;
            case InviteMode:
                team.inviteMode = (TeamInviteModeEnum) value;
                break;
            case BeInviteMode:
                team.beInviteMode = (TeamBeInviteModeEnum) value;
                break;
        }
        Events.teamUpdate.fire(Collections.<Team>singletonList(team));
        return Result.ok(null);
    }

    /** Replaces the account's own member extension in the team. */
    public InvocationFuture<Void> updateMyMemberExtension(String tid, Map<String, Object> extension) {
        MemberImpl me = (MemberImpl) queryTeamMemberBlock(tid, NimServer.account());
        if (me == null) {
            return fail(NimServer.teams.get(tid));
        }
        me.extension = new HashMap<>(extension);
        Events.memberUpdate.fire(Collections.<TeamMember>singletonList(me));
        return Result.ok(null);
    }

    /** Sets a member's nickname in the team: its own, or any as owner or manager. */
    public InvocationFuture<Void> updateMemberNick(String tid, String account, String nick) {
        TeamImpl team = NimServer.teams.get(tid);
        MemberImpl member = team == null ? null : team.member(account);
        if (member == null || !account.equals(NimServer.account()) && !allowed(team, false)) {
            return fail(team);
        }
        member.nick = nick;
        Events.memberUpdate.fire(Collections.<TeamMember>singletonList(member));
        return Result.ok(null);
    }

    /** Whether the account is in the team and either a manager or anyone may do it. */
    private static boolean allowed(TeamImpl team, boolean anyone) {
        return team != null && team.member(NimServer.account()) != null
                && (anyone || team.isManager(NimServer.account()));
    }

    /** The owner outranks everyone else, a manager outranks normal members. */
    private static boolean outranks(TeamImpl team, MemberImpl member) {
        MemberImpl me = team.member(NimServer.account());
        return me != null && me != member && me.type != TeamMemberType.Normal
                && (me.type == TeamMemberType.Owner || member.type == TeamMemberType.Normal);
    }

    private static <T> InvocationFuture<T> fail(TeamImpl team) {
        return Result.fail(team == null ? ResponseCode.RES_TEAM_NOT_FOUND : ResponseCode.RES_FORBIDDEN);
    }
}
