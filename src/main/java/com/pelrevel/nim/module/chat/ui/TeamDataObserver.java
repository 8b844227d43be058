/*
 * Redraws every conversation row on any team update or removal, whichever team changed.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Team data changed: the conversation rows (names, digests) are drawn again.
 */
class TeamDataObserver implements TeamDataChangedObserver {

    final ConversationFragment fragment;

    TeamDataObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateTeams(List<Team> teams) {
        fragment.notifyDataSetChanged();
    }

    @Override
    public void onRemoveTeam(Team team) {
        fragment.notifyDataSetChanged();
    }
}
