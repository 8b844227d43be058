// Stand-in for the NIM UI kit's TeamHelper.
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Team labels: member names and the texts of the team's join, invite and be-invited modes, which
 * the pickers map back to the enums.
 */
public final class TeamHelper {

    private static final String VERIFY_FREE = "允许任何人加入";
    private static final String VERIFY_APPLY = "需要身份验证";
    private static final String VERIFY_PRIVATE = "不允许任何人申请加入";
    private static final String INVITE_MANAGER = "管理员邀请";
    private static final String INVITE_ALL = "所有人邀请";
    private static final String BE_INVITED_NEED = "需要被邀请人同意";
    private static final String BE_INVITED_NO = "不需要被邀请人同意";

    private TeamHelper() {
    }

    /** The member's team nickname when set, else the user's display name. */
    public static String getDisplayTeamMemberName(String teamId, String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }

    public static String getVerifyString(VerifyTypeEnum type) {
        if (type == VerifyTypeEnum.Free) {
            return VERIFY_FREE;
        }
        return type == VerifyTypeEnum.Apply ? VERIFY_APPLY : VERIFY_PRIVATE;
    }

    public static VerifyTypeEnum getVerifyTypeEnum(String text) {
        if (VERIFY_FREE.equals(text)) {
            return VerifyTypeEnum.Free;
        }
        return VERIFY_APPLY.equals(text) ? VerifyTypeEnum.Apply : VerifyTypeEnum.Private;
    }

    public static String getInviteModeString(TeamInviteModeEnum mode) {
        return mode == TeamInviteModeEnum.All ? INVITE_ALL : INVITE_MANAGER;
    }

    public static TeamInviteModeEnum getInviteModeEnum(String text) {
        return INVITE_ALL.equals(text) ? TeamInviteModeEnum.All : TeamInviteModeEnum.Manager;
    }

    public static String getBeInvitedModeString(TeamBeInviteModeEnum mode) {
        return mode == TeamBeInviteModeEnum.NoAuthentication ? BE_INVITED_NO : BE_INVITED_NEED;
    }
}
