// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamFieldEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * Team field that TeamService.updateTeam changes; the value is a String or the field's enum.
 */
public enum TeamFieldEnum {
    Name, Introduce, Extension, VerifyType, InviteMode, BeInviteMode
}
