// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * Who may invite members: managers (and the owner) only, or everyone.
 */
public enum TeamInviteModeEnum {
    Manager, All
}
