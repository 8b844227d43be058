// Stand-in for the NIM UI kit's TeamDataChangedObserver.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Told the teams that were updated and the team that was removed.
 */
public interface TeamDataChangedObserver {

    void onUpdateTeams(List<Team> teams);

    void onRemoveTeam(Team team);
}
