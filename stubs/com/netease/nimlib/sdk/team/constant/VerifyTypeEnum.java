// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.VerifyTypeEnum.
package com.netease.nimlib.sdk.team.constant;

/**
 * How others join a team: at once, on a manager's approval, or not at all.
 */
public enum VerifyTypeEnum {
    Free, Apply, Private
}
