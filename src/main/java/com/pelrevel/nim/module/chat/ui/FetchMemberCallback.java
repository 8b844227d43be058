package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * The member not in the cache was fetched: the card shows it.
 */
class FetchMemberCallback implements SimpleCallback<TeamMember> {
    final TeamMemberInfoFragment fragment;

    FetchMemberCallback(TeamMemberInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, TeamMember member, int code) {
        if (success && member != null) {
            fragment.teamMember = member;
            fragment.refreshMemberInfo();
        }
    }
}
