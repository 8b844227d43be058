// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.team.model.Team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

import java.io.Serializable;

/**
 * A team (group chat). It reads the current state, so a kept reference shows later changes.
 */
public interface Team extends Serializable {

    String getId();

    String getName();

    String getIcon();

    String getCreator();

    String getAnnouncement();

    String getIntroduce();

    /** The app's own data, a JSON text; may be null. */
    String getExtension();

    int getMemberCount();

    /** Whether the logged-in account is a member. */
    boolean isMyTeam();

    boolean isAllMute();

    VerifyTypeEnum getVerifyType();

    TeamInviteModeEnum getTeamInviteMode();

    TeamBeInviteModeEnum getTeamBeInviteMode();

    TeamUpdateModeEnum getTeamUpdateMode();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
