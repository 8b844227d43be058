// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * Who may change the team's fields: managers (and the owner) only, or everyone.
 */
public enum TeamUpdateModeEnum {
    Manager, All
}
