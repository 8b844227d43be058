// Stand-in for the NIM UI kit's TeamMemberAdapter.
package com.netease.nim.uikit.business.team.adapter;

/**
 * Team member grid adapter; only its item type is named by the app.
 */
public class TeamMemberAdapter {

    /** One member cell. */
    public static class TeamMemberItem {
    }
}
