// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * Which team messages notify the logged-in account: all, those of managers, none.
 */
public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
