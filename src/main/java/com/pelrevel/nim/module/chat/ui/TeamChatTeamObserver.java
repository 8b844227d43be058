package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Reapplies the shown team when it is updated or removed (a removed team shows the invalid-team
 * tip).
 */
class TeamChatTeamObserver implements TeamDataChangedObserver {
    final TeamChatFragment fragment;

    TeamChatTeamObserver(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateTeams(List<Team> teams) {
        for (Team team : teams) {
            onRemoveTeam(team);
        }
    }

    @Override
    public void onRemoveTeam(Team team) {
        if (team.getId().equals(fragment.accountId)) {
            fragment.applyTeam(team);
        }
    }
}
