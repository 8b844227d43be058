// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.team.constant.TeamMemberType.
package com.netease.nimlib.sdk.team.constant;

/**
 * Role of a team member.
 */
public enum TeamMemberType {
    Normal, Manager, Owner
}
