package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * A team's members are fetched (the kit caches them for the member search); nothing more to do.
 */
class SearchTeamMemberCallback implements SimpleCallback<List<TeamMember>> {

    final SearchFragment fragment;

    SearchTeamMemberCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, List<TeamMember> result, int code) {
    }
}
