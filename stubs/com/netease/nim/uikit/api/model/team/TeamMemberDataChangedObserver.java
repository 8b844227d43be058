// Stand-in for the NIM UI kit's TeamMemberDataChangedObserver.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Told the team members that were updated or removed.
 */
public interface TeamMemberDataChangedObserver {

    void onUpdateTeamMember(List<TeamMember> members);

    void onRemoveTeamMember(List<TeamMember> members);
}
