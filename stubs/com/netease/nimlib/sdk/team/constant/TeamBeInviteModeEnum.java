// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * Whether an invited account has to agree before it joins.
 */
public enum TeamBeInviteModeEnum {
    NeedAuthentication, NoAuthentication
}
