package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Applies a team fetched from the server, or closes the screen when there is none.
 */
class FetchTeamCallback implements SimpleCallback<Team> {
    final TeamChatFragment fragment;

    FetchTeamCallback(TeamChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Team team, int code) {
        if (success && team != null) {
            fragment.applyTeam(team);
        } else {
            fragment.onTeamLoadFailed();
        }
    }
}
