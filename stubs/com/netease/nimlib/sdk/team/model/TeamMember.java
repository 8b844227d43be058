// Stand-in for the NIM SDK interface com.netease.nimlib.sdk.team.model.TeamMember.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;
import java.util.Map;

/**
 * An account's membership in one team.
 */
public interface TeamMember extends Serializable {

    String getTid();

    String getAccount();

    TeamMemberType getType();

    /** Nickname in this team; null when unset. */
    String getTeamNick();

    boolean isMute();

    /** A copy of the member's own data; change it and send it with updateMyMemberExtension. */
    Map<String, Object> getExtension();
}
