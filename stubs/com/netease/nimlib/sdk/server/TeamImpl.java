// Stand-in for the NIM SDK: the stored form of a Team (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * A team and its members, as read from the seed file ("teams") and changed by TeamService.
 */
public final class TeamImpl implements Team {

    public String id;
    public String name;
    public String icon;
    public String creator;
    public String announcement;
    public String introduce;
    public String extension;
    public VerifyTypeEnum verifyType = VerifyTypeEnum.Apply;
    public TeamInviteModeEnum inviteMode = TeamInviteModeEnum.Manager;
    public TeamBeInviteModeEnum beInviteMode = TeamBeInviteModeEnum.NoAuthentication;
    public TeamUpdateModeEnum updateMode = TeamUpdateModeEnum.Manager;
    public TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;
    public boolean allMute;
    public List<MemberImpl> members = new ArrayList<>();

    /**
     * The member with this account, or null.
     */
    public MemberImpl member(String account) {
        for (MemberImpl member : members) {
            if (member.account.equals(account)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Whether the account is the owner or a manager.
     */
    public boolean isManager(String account) {
        MemberImpl member = member(account);
        return member != null && member.type != TeamMemberType.Normal;
    }

    /**
     * Accounts of all members, in join order.
     */
    public List<String> accounts() {
        List<String> accounts = new ArrayList<>();
        for (MemberImpl member : members) {
            accounts.add(member.account);
        }
        return accounts;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public String getAnnouncement() {
        return announcement;
    }

    @Override
    public String getIntroduce() {
        return introduce;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public int getMemberCount() {
        return members.size();
    }

    @Override
    public boolean isMyTeam() {
        return member(NimServer.account()) != null;
    }

    @Override
    public boolean isAllMute() {
        return allMute;
    }

    @Override
    public VerifyTypeEnum getVerifyType() {
        return verifyType;
    }

    @Override
    public TeamInviteModeEnum getTeamInviteMode() {
        return inviteMode;
    }

    @Override
    public TeamBeInviteModeEnum getTeamBeInviteMode() {
        return beInviteMode;
    }

    @Override
    public TeamUpdateModeEnum getTeamUpdateMode() {
        return updateMode;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return notifyType;
    }
}
